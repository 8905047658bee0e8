package ars;

import java.util.List;

/**
 * The TARS Lite ARS as loaded by GreetingEditPresenter: its id, greeting text and dials.
 * greetingText and menus stay null until their requests have answered.
 */
public class ArsInfo {

    public String arsId;
    public String greetingText;
    public List<ArsMenu> menus;

    /** The dial whose id equals menuId, or null. */
    public ArsMenu findMenu(String menuId) {
        if (menus == null || menuId == null) return null;
        for (ArsMenu menu : menus) {
            if (menuId.equals(String.valueOf(menu.id))) return menu;
        }
        return null;
    }
}
