/*
 * Holds a ptoken string and an int memberNo, with no annotations or behaviour.
 */
package com.evdeto.vas.model.remote.dto;

public class MemberNumberDto
{
    public String ptoken;

    public int memberNo;
}
