/*
 * A generic holder that adds a payload field of type T to the fields inherited from BaseDto.
 */
package com.evdeto.vas.model.remote.dto;

public class CommonResultDto <T> extends BaseDto
{
    public T data;
}
