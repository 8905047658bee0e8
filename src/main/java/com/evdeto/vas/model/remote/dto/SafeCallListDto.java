/*
 * Wraps the safeCallConfigList array; null when that key is absent.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

public class SafeCallListDto {
    public List<SafeCallDto> safeCallConfigList;
}
