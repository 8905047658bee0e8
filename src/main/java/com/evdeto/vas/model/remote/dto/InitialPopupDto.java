/*
 * Holds only an image URL string; the empty constructor leaves it null.
 */
package com.evdeto.vas.model.remote.dto;

public class InitialPopupDto
{
    public InitialPopupDto()
    {
    }

    public String imageUrl;
}
