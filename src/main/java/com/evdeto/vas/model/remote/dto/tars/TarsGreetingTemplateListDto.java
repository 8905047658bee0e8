/*
 * Wraps the list of greeting templates from the JSON key "greetingTemplateInfoList" in a response.
 */
package com.evdeto.vas.model.remote.dto.tars;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TarsGreetingTemplateListDto {

	@SerializedName("greetingTemplateInfoList")
	public List<TarsGreetingTemplateDto> greetingTemplateInfoList;

	@Override
	public String toString() {
		return "TarsGreetingTemplateListDto{" +
				"greetingTemplateInfoList=" + greetingTemplateInfoList +
				'}';
	}
}
