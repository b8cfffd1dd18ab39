/* Stand-in for the platform's organisation/role/user module: the directory adapter (bean orupAdapter). */
package com.melnelor.dcc.orup.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.annotation.Resource;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.query.Query;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import com.melnelor.dcc.orup.assembler.VoPoOrganizationAssembler;
import com.melnelor.dcc.orup.assembler.VoPoUserAssembler;
import com.melnelor.dcc.orup.entity.OrgRoleEntity;
import com.melnelor.dcc.orup.entity.OrgRoleUserEntity;
import com.melnelor.dcc.orup.entity.OrganizationEntity;
import com.melnelor.dcc.orup.entity.RoleEntity;
import com.melnelor.dcc.orup.entity.UserEntity;
import com.melnelor.dcc.orup.entity.UserRoleEntity;
import com.melnelor.dcc.security.api.account.OrgDTO;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.dcc.security.api.authorization.RoleDTO;
import com.melnelor.vo.orup.BureauOrganizationRoleVO;
import com.melnelor.vo.orup.OrganizationRoleUserVO;
import com.melnelor.vo.orup.OrganizationRoleVO;

/**
 * The organisation/role/user directory. Its tables (ids Integer, sequences S_&lt;table&gt;):
 * <ul>
 * <li>DCC_ORGANIZATION(ID, FK_PARENT_ID, NAME, FULLNAME, BUREAU): the organisation tree (FK_PARENT_ID null at the
 * top); BUREAU true marks a bureau (局). An organisation's bureau is the nearest bureau among itself and its
 * ancestors.</li>
 * <li>DCC_ROLE(ID, GUID, NAME, ROLETYPE, REMARK, REALMGUID): roles; the module refers to a role by GUID
 * (DAP_BUSINESSROLE.FK_ROLE_GUID, DAP_BUSINESSACTIVITY.FK_ROLE_GUID).</li>
 * <li>DCC_USER(ID, LOGINNAME, USERNAME, FK_ORG_ID): users, each in one organisation.</li>
 * <li>DCC_USERROLE(ID, FK_USER_ID, FK_ROLE_ID): a user holds a role directly ("system" member).</li>
 * <li>DCC_ORGROLE(ID, FK_ORG_ID, FK_ROLE_ID): an organisation role, a role bound to an organisation.</li>
 * <li>DCC_ORGROLEUSER(ID, FK_ORGROLE_ID, FK_USER_ID): the users of an organisation role ("station" members of its
 * role).</li>
 * </ul>
 * A user holds a role when he is a system or a station member of it. "Within organisation X" means X or an
 * organisation below it; a null X means no organisation limit. Lists come ordered by id, without repeats.
 */
@Component("orupAdapter")
@Transactional
public class ORUPAdapter {

	@Resource
	private SessionFactory sessionFactory;

	public boolean checkUserInBusinessRole(String loginName, String roleGuid) {
		UserDTO user = getUserByLoginName(loginName);
		return user != null && !listUserBusinessRole(user.getId(), single(roleGuid)).isEmpty();
	}

	public RoleDTO getRole(String roleGuid) {
		List<RoleEntity> roles = roles(null, single(roleGuid));
		return roles.isEmpty() ? null : toDTO(roles.get(0));
	}

	public List<RoleDTO> listRoleById(List<String> roleGuids) {
		return toRoleDTOs(roles(null, roleGuids));
	}

	/** The roles held by the user whose name is roleName. */
	public List<RoleDTO> listBusinessRoleByUser(String roleName, Integer userId) {
		List<RoleDTO> list = new ArrayList<RoleDTO>();
		for (RoleDTO role : listBusinessRoleByUser(userId)) {
			if (role.getRoleName().equals(roleName)) {
				list.add(role);
			}
		}
		return list;
	}

	/** Every role the user holds. */
	public List<RoleDTO> listBusinessRoleByUser(Integer userId) {
		List<RoleEntity> roles = session().createQuery("from RoleEntity r where r.id in (select ur.roleId from UserRoleEntity ur where ur.userId = :userId)"
				+ " or r.id in (select o.roleId from OrgRoleEntity o, OrgRoleUserEntity ou where ou.orgRoleId = o.id and ou.userId = :userId) order by r.id", RoleEntity.class)
				.setParameter("userId", userId).list();
		return toRoleDTOs(roles);
	}

	/** The roles among roleGuids that the user holds. */
	public List<RoleDTO> listUserBusinessRole(Integer userId, List<String> roleGuids) {
		List<RoleDTO> list = new ArrayList<RoleDTO>();
		for (RoleDTO role : listBusinessRoleByUser(userId)) {
			if (roleGuids.contains(role.getGuid())) {
				list.add(role);
			}
		}
		return list;
	}

	/** The bureaus of the given organisations. */
	public List<OrgDTO> listUnitByOrgIds(List<Integer> orgIds) {
		Map<Integer, OrganizationEntity> orgs = organizations();
		Map<Integer, OrganizationEntity> bureaus = new TreeMap<Integer, OrganizationEntity>();
		for (Integer orgId : orgIds) {
			OrganizationEntity bureau = bureauOf(orgs.get(orgId), orgs);
			if (bureau != null) {
				bureaus.put(bureau.getId(), bureau);
			}
		}
		return toOrgDTOs(bureaus.values());
	}

	/** The roles among roleGuids named businessRoleName. */
	public List<RoleDTO> listBusinessRole(String businessRoleName, List<String> roleGuids) {
		return toRoleDTOs(roles(businessRoleName, roleGuids));
	}

	/** The organisations bound to those roles; with a userId, only those in the user's bureau. */
	public List<OrgDTO> listOrgByBusinessRole(List<String> roleGuids, Integer userId) {
		Map<Integer, OrganizationEntity> orgs = organizations();
		OrganizationEntity userBureau = null;
		if (userId != null) {
			UserEntity user = session().get(UserEntity.class, userId);
			userBureau = user == null ? null : bureauOf(orgs.get(user.getOrgId()), orgs);
		}
		Map<Integer, OrganizationEntity> result = new TreeMap<Integer, OrganizationEntity>();
		for (OrgRoleEntity orgRole : orgRoles(roles(null, roleGuids), null, orgs)) {
			OrganizationEntity org = orgs.get(orgRole.getOrgId());
			if (userId == null || bureauOf(org, orgs) == userBureau) {
				result.put(org.getId(), org);
			}
		}
		return toOrgDTOs(result.values());
	}

	/** The organisations within organId bound to the roles named teamName among roleGuids. */
	public List<OrgDTO> listOrgByBusinessRole(String teamName, List<String> roleGuids, Integer organId) {
		Map<Integer, OrganizationEntity> orgs = organizations();
		Map<Integer, OrganizationEntity> result = new TreeMap<Integer, OrganizationEntity>();
		for (OrgRoleEntity orgRole : orgRoles(roles(teamName, roleGuids), organId, orgs)) {
			result.put(orgRole.getOrgId(), orgs.get(orgRole.getOrgId()));
		}
		return toOrgDTOs(result.values());
	}

	/** The system members of those roles that are not also station members of them. */
	public List<UserDTO> listBusinessRoleUserExcludeOrganRole(String businessRoleName, List<String> roleGuids) {
		List<RoleEntity> roles = roles(businessRoleName, roleGuids);
		Map<Integer, UserEntity> users = systemUsers(roles);
		users.keySet().removeAll(stationUsers(orgRoles(roles, null, organizations())).keySet());
		return toUserDTOs(users.values());
	}

	/** The ids of the organisation roles within organId bound to those roles. */
	public List<String> listOrgRoleByBusinessRole(String businessRoleName, List<String> roleGuids, Integer organId) {
		List<String> ids = new ArrayList<String>();
		for (OrgRoleEntity orgRole : orgRoles(roles(businessRoleName, roleGuids), organId, organizations())) {
			ids.add(String.valueOf(orgRole.getId()));
		}
		return ids;
	}

	/** The users of those organisation roles. */
	public List<UserDTO> listOrgRoleUser(List<String> orgRoleIds) {
		List<OrgRoleEntity> orgRoles = new ArrayList<OrgRoleEntity>();
		for (String id : orgRoleIds) {
			OrgRoleEntity orgRole = session().get(OrgRoleEntity.class, Integer.valueOf(id));
			if (orgRole != null) {
				orgRoles.add(orgRole);
			}
		}
		return toUserDTOs(stationUsers(orgRoles).values());
	}

	/** The system and station members of the roles named businessRoleName among roleGuids. */
	public List<UserDTO> listBusinessRoleUser(String businessRoleName, List<String> roleGuids) {
		return toUserDTOs(members(roles(businessRoleName, roleGuids)).values());
	}

	/** The users within the organisation. */
	public List<UserDTO> listOrgUser(Integer organId) {
		Map<Integer, OrganizationEntity> orgs = organizations();
		List<UserDTO> list = new ArrayList<UserDTO>();
		for (UserEntity user : session().createQuery("from UserEntity order by id", UserEntity.class).list()) {
			if (within(user.getOrgId(), organId, orgs)) {
				list.add(toDTO(user));
			}
		}
		return list;
	}

	/** The station members of those roles through organisation roles within organId. */
	public List<UserDTO> listBusinessRoleUserFilterByRoleOrganId(String teamName, List<String> roleGuids, int organId) {
		return toUserDTOs(stationUsers(orgRoles(roles(teamName, roleGuids), organId, organizations())).values());
	}

	/** The members of those roles within one of organIds (null elements are no limit). */
	public List<UserDTO> listBusinessRoleUserFilterByOrganId(String teamName, List<String> roleGuids, Integer[] organIds) {
		Map<Integer, OrganizationEntity> orgs = organizations();
		List<Integer> limits = new ArrayList<Integer>();
		for (Integer organId : organIds) {
			if (organId != null) {
				limits.add(organId);
			}
		}
		List<UserDTO> list = new ArrayList<UserDTO>();
		for (UserEntity user : members(roles(teamName, roleGuids)).values()) {
			boolean keep = limits.isEmpty();
			for (Integer organId : limits) {
				keep |= within(user.getOrgId(), organId, orgs);
			}
			if (keep) {
				list.add(toDTO(user));
			}
		}
		return list;
	}

	/** The organisation roles within organId bound to those roles, each with its users. */
	public List<OrganizationRoleVO> listOrgRoleByOrganId(String teamName, List<String> roleGuids, Integer organId) {
		Map<Integer, OrganizationEntity> orgs = organizations();
		List<RoleEntity> roles = roles(teamName, roleGuids);
		Map<Integer, RoleEntity> roleById = new HashMap<Integer, RoleEntity>();
		for (RoleEntity role : roles) {
			roleById.put(role.getId(), role);
		}
		List<OrganizationRoleVO> list = new ArrayList<OrganizationRoleVO>();
		for (OrgRoleEntity orgRole : orgRoles(roles, organId, orgs)) {
			OrganizationRoleVO vo = new OrganizationRoleVO();
			vo.setId(orgRole.getId());
			vo.setOrgId(orgRole.getOrgId());
			vo.setOrgName(orgs.get(orgRole.getOrgId()).getFullName());
			vo.setRoleGuid(roleById.get(orgRole.getRoleId()).getGuid());
			vo.setRoleName(roleById.get(orgRole.getRoleId()).getName());
			vo.setUserList(VoPoUserAssembler.po2voList(toUserDTOs(stationUsers(single(orgRole)).values())));
			list.add(vo);
		}
		return list;
	}

	/** The organisations within organId with their organisation roles (of those roles) and users. */
	public List<OrganizationRoleUserVO> getOrganizaitonRoleUsersByProcessIdTeamName(String teamName, List<String> roleGuids, Integer organId) {
		Map<Integer, OrganizationEntity> orgs = organizations();
		Map<Integer, OrganizationRoleUserVO> byOrg = new TreeMap<Integer, OrganizationRoleUserVO>();
		for (OrganizationRoleVO orgRole : listOrgRoleByOrganId(teamName, roleGuids, organId)) {
			OrganizationRoleUserVO vo = byOrg.get(orgRole.getOrgId());
			if (vo == null) {
				vo = new OrganizationRoleUserVO();
				vo.setOrganization(VoPoOrganizationAssembler.po2voAssembler(toDTO(orgs.get(orgRole.getOrgId()))));
				byOrg.put(orgRole.getOrgId(), vo);
			}
			vo.getOrganizationRoleList().add(orgRole);
		}
		return new ArrayList<OrganizationRoleUserVO>(byOrg.values());
	}

	/** The bureaus with their organisations, organisation roles (of those roles) and users. */
	public List<BureauOrganizationRoleVO> getBureauOranizationRoles(String teamName, List<String> roleGuids) {
		Map<Integer, OrganizationEntity> orgs = organizations();
		Map<Integer, BureauOrganizationRoleVO> byBureau = new TreeMap<Integer, BureauOrganizationRoleVO>();
		for (OrganizationRoleUserVO org : getOrganizaitonRoleUsersByProcessIdTeamName(teamName, roleGuids, null)) {
			OrganizationEntity bureau = bureauOf(orgs.get(org.getOrganization().getId()), orgs);
			if (bureau == null) {
				continue;
			}
			BureauOrganizationRoleVO vo = byBureau.get(bureau.getId());
			if (vo == null) {
				vo = new BureauOrganizationRoleVO();
				vo.setBureau(VoPoOrganizationAssembler.po2voAssembler(toDTO(bureau)));
				byBureau.put(bureau.getId(), vo);
			}
			vo.getOrganizationList().add(org);
		}
		return new ArrayList<BureauOrganizationRoleVO>(byBureau.values());
	}

	public UserDTO getUserByLoginName(String loginName) {
		List<UserEntity> users = session().createQuery("from UserEntity where loginName = :loginName", UserEntity.class)
				.setParameter("loginName", loginName).list();
		return users.isEmpty() ? null : toDTO(users.get(0));
	}

	public OrgDTO getOrgById(Integer orgId) {
		OrganizationEntity org = orgId == null ? null : session().get(OrganizationEntity.class, orgId);
		return org == null ? null : toDTO(org);
	}

	/** The bureau of the organisation, as a list (empty when it has none). */
	public List<OrgDTO> getBureauById(Integer orgId) {
		Map<Integer, OrganizationEntity> orgs = organizations();
		OrganizationEntity bureau = bureauOf(orgs.get(orgId), orgs);
		return toOrgDTOs(bureau == null ? new ArrayList<OrganizationEntity>() : single(bureau));
	}

	/**
	 * Writes a copy of the role (new guid, realm newRealmGuid) with, when the flags say so, its system members and its
	 * organisation roles with their users. Without allowCrossRealm the copy must stay in the role's realm.
	 */
	public RoleDTO copyRole(String roleGuid, boolean memberSystem, boolean memberStation, boolean allowCrossRealm, String newRealmGuid) {
		List<RoleEntity> roles = roles(null, single(roleGuid));
		if (roles.isEmpty()) {
			return null;
		}
		RoleEntity role = roles.get(0);
		if (!allowCrossRealm && newRealmGuid != null && !newRealmGuid.equals(role.getRealmGuid())) {
			throw new RuntimeException("the role may not be copied into another realm! [roleGuid:" + roleGuid + "]");
		}
		RoleEntity copy = new RoleEntity();
		copy.setGuid(UUID.randomUUID().toString());
		copy.setName(role.getName());
		copy.setRoleType(role.getRoleType());
		copy.setRemark(role.getRemark());
		copy.setRealmGuid(newRealmGuid);
		session().save(copy);
		if (memberSystem) {
			for (Integer userId : systemUsers(roles).keySet()) {
				UserRoleEntity userRole = new UserRoleEntity();
				userRole.setUserId(userId);
				userRole.setRoleId(copy.getId());
				session().save(userRole);
			}
		}
		if (memberStation) {
			for (OrgRoleEntity orgRole : orgRoles(roles, null, organizations())) {
				OrgRoleEntity orgRoleCopy = new OrgRoleEntity();
				orgRoleCopy.setOrgId(orgRole.getOrgId());
				orgRoleCopy.setRoleId(copy.getId());
				session().save(orgRoleCopy);
				for (Integer userId : stationUsers(single(orgRole)).keySet()) {
					OrgRoleUserEntity orgRoleUser = new OrgRoleUserEntity();
					orgRoleUser.setOrgRoleId(orgRoleCopy.getId());
					orgRoleUser.setUserId(userId);
					session().save(orgRoleUser);
				}
			}
		}
		return toDTO(copy);
	}

	private Session session() {
		return sessionFactory.getCurrentSession();
	}

	/** The roles whose guid is among roleGuids, and whose name is roleName when one is given. */
	private List<RoleEntity> roles(String roleName, List<String> roleGuids) {
		if (roleGuids == null || roleGuids.isEmpty()) {
			return new ArrayList<RoleEntity>();
		}
		Query<RoleEntity> query = session().createQuery("from RoleEntity where guid in (:guids)" + (roleName == null ? "" : " and name = :name") + " order by id", RoleEntity.class)
				.setParameterList("guids", roleGuids);
		if (roleName != null) {
			query.setParameter("name", roleName);
		}
		return query.list();
	}

	/** The organisation roles of those roles within organId. */
	private List<OrgRoleEntity> orgRoles(List<RoleEntity> roles, Integer organId, Map<Integer, OrganizationEntity> orgs) {
		List<OrgRoleEntity> list = new ArrayList<OrgRoleEntity>();
		if (roles.isEmpty()) {
			return list;
		}
		for (OrgRoleEntity orgRole : session().createQuery("from OrgRoleEntity where roleId in (:roleIds) order by id", OrgRoleEntity.class)
				.setParameterList("roleIds", ids(roles)).list()) {
			if (within(orgRole.getOrgId(), organId, orgs)) {
				list.add(orgRole);
			}
		}
		return list;
	}

	/** The system and station members of the roles. */
	private Map<Integer, UserEntity> members(List<RoleEntity> roles) {
		Map<Integer, UserEntity> users = systemUsers(roles);
		users.putAll(stationUsers(orgRoles(roles, null, organizations())));
		return users;
	}

	private Map<Integer, UserEntity> systemUsers(List<RoleEntity> roles) {
		if (roles.isEmpty()) {
			return new TreeMap<Integer, UserEntity>();
		}
		return byId(session().createQuery("select u from UserEntity u, UserRoleEntity ur where ur.userId = u.id and ur.roleId in (:roleIds)", UserEntity.class)
				.setParameterList("roleIds", ids(roles)).list());
	}

	private Map<Integer, UserEntity> stationUsers(List<OrgRoleEntity> orgRoles) {
		if (orgRoles.isEmpty()) {
			return new TreeMap<Integer, UserEntity>();
		}
		List<Integer> orgRoleIds = new ArrayList<Integer>();
		for (OrgRoleEntity orgRole : orgRoles) {
			orgRoleIds.add(orgRole.getId());
		}
		return byId(session().createQuery("select u from UserEntity u, OrgRoleUserEntity ou where ou.userId = u.id and ou.orgRoleId in (:orgRoleIds)", UserEntity.class)
				.setParameterList("orgRoleIds", orgRoleIds).list());
	}

	private Map<Integer, OrganizationEntity> organizations() {
		Map<Integer, OrganizationEntity> orgs = new LinkedHashMap<Integer, OrganizationEntity>();
		for (OrganizationEntity org : session().createQuery("from OrganizationEntity order by id", OrganizationEntity.class).list()) {
			orgs.put(org.getId(), org);
		}
		return orgs;
	}

	/** Whether organisation orgId is organId or below it (always, when organId is null). */
	private static boolean within(Integer orgId, Integer organId, Map<Integer, OrganizationEntity> orgs) {
		if (organId == null) {
			return true;
		}
		for (OrganizationEntity org = orgs.get(orgId); org != null; org = orgs.get(org.getParentId())) {
			if (org.getId().equals(organId)) {
				return true;
			}
		}
		return false;
	}

	/** The nearest bureau among the organisation and its ancestors, or null. */
	private static OrganizationEntity bureauOf(OrganizationEntity org, Map<Integer, OrganizationEntity> orgs) {
		while (org != null && !Boolean.TRUE.equals(org.getBureau())) {
			org = orgs.get(org.getParentId());
		}
		return org;
	}

	private static List<Integer> ids(List<RoleEntity> roles) {
		List<Integer> ids = new ArrayList<Integer>();
		for (RoleEntity role : roles) {
			ids.add(role.getId());
		}
		return ids;
	}

	private static Map<Integer, UserEntity> byId(List<UserEntity> users) {
		Map<Integer, UserEntity> map = new TreeMap<Integer, UserEntity>();
		for (UserEntity user : users) {
			map.put(user.getId(), user);
		}
		return map;
	}

	private static <T> List<T> single(T item) {
		List<T> list = new ArrayList<T>();
		list.add(item);
		return list;
	}

	private static RoleDTO toDTO(RoleEntity role) {
		RoleDTO dto = new RoleDTO();
		dto.setId(role.getId());
		dto.setGuid(role.getGuid());
		dto.setRoleName(role.getName());
		dto.setRoleType(role.getRoleType());
		dto.setRemark(role.getRemark());
		dto.setRealmGuid(role.getRealmGuid());
		return dto;
	}

	private static OrgDTO toDTO(OrganizationEntity org) {
		OrgDTO dto = new OrgDTO();
		dto.setId(org.getId());
		dto.setParentId(org.getParentId());
		dto.setName(org.getName());
		dto.setFullName(org.getFullName());
		dto.setBureau(org.getBureau());
		return dto;
	}

	private static UserDTO toDTO(UserEntity user) {
		UserDTO dto = new UserDTO();
		dto.setId(user.getId());
		dto.setLoginName(user.getLoginName());
		dto.setUserName(user.getUserName());
		dto.setOrgId(user.getOrgId());
		return dto;
	}

	private static List<RoleDTO> toRoleDTOs(Collection<RoleEntity> roles) {
		List<RoleDTO> list = new ArrayList<RoleDTO>();
		for (RoleEntity role : roles) {
			list.add(toDTO(role));
		}
		return list;
	}

	private static List<OrgDTO> toOrgDTOs(Collection<OrganizationEntity> orgs) {
		List<OrgDTO> list = new ArrayList<OrgDTO>();
		for (OrganizationEntity org : orgs) {
			list.add(toDTO(org));
		}
		return list;
	}

	private static List<UserDTO> toUserDTOs(Collection<UserEntity> users) {
		List<UserDTO> list = new ArrayList<UserDTO>();
		for (UserEntity user : users) {
			list.add(toDTO(user));
		}
		return list;
	}
}
