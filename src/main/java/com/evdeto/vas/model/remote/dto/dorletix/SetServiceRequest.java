/*
 * Holds two lists of vp service codes, one to add and one to remove.
 */
package com.evdeto.vas.model.remote.dto.dorletix;

import java.util.List;

public class SetServiceRequest {

    public List<String> vpSvcCodeListToAdd;
    public List<String> vpSvcCodeListToRemove;

}
