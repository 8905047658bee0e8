/*
 * Holds a notification id with long start and end values, all three set together through the
 * single constructor.
 */
package com.evdeto.vas.model.remote.dto;

public class IgnorePopupDto
{
    public int notiId;
    public long startDate;
    public long endDate;

    public IgnorePopupDto(int notiId, long startDate, long endDate)
    {
        this.notiId = notiId;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
