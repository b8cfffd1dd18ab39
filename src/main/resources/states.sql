-- The states (DAP_STATE) that businesses link to: a dictionary this module reads and does not edit,
-- loaded after the schema is made (hibernate.hbm2ddl.import_files in applicationContext.xml).
INSERT INTO DAP_STATE (ID, STATENAME, SORTNO, DISCRIMINATOR) VALUES (1, '受理', 1, 'base');
INSERT INTO DAP_STATE (ID, STATENAME, SORTNO, DISCRIMINATOR) VALUES (2, '审核', 2, 'base');
INSERT INTO DAP_STATE (ID, STATENAME, SORTNO, DISCRIMINATOR) VALUES (3, '办结', 3, 'base');
INSERT INTO DAP_STATE (ID, STATENAME, SORTNO, DISCRIMINATOR) VALUES (4, '退回', 4, 'base');
