package com.evdeto.vas.model.remote.dto.tars;

import java.util.List;

import json.JsonKey;

/**
 * Response wrapper for the greetingTemplateInfoList key. toString prints each template through its
 * own toString.
 */
public class TarsGreetingTemplateListDto {

	@JsonKey(value = "greetingTemplateInfoList")
	public List<TarsGreetingTemplateDto> greetingTemplateInfoList;

	@Override
	public String toString() {
		return "TarsGreetingTemplateListDto{" +
				"greetingTemplateInfoList=" + greetingTemplateInfoList +
				'}';
	}
}
