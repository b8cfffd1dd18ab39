/* Stand-in for the platform's form module: converts forms to FormDTOs. */
package com.melnelor.dcc.form.dto;

import java.util.ArrayList;
import java.util.List;

import com.melnelor.dcc.form.Form;

public class FormDTOConverter {

	public static FormDTO toDTO(Form form) {
		if (form == null) {
			return null;
		}
		FormDTO dto = new FormDTO();
		dto.setId(form.getId());
		dto.setName(form.getName());
		dto.setFormtype(form.getFormtype());
		return dto;
	}

	public static List<FormDTO> toDTO(List<Form> forms) {
		if (forms == null) {
			return null;
		}
		List<FormDTO> list = new ArrayList<FormDTO>();
		for (Form form : forms) {
			list.add(toDTO(form));
		}
		return list;
	}
}
