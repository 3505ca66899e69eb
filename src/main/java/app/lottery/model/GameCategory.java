/*
 * Describes one game category with an int sort key, a name, a show_name and an int mobile_related
 * flag, all fixed at construction.
 */
package app.lottery.model;

import java.io.Serializable;

public class GameCategory implements Serializable {
    private final int sort;
    private final String name;
    private final String show_name;
    private final int mobile_related;

    /**
     * Arguments come in the order sort, name, show_name, mobile_related. name and show_name are
     * both strings, so swapping them compiles without error.
     */
    public GameCategory(int sort, String name, String show_name, int mobile_related) {
        this.sort = sort;
        this.name = name;
        this.show_name = show_name;
        this.mobile_related = mobile_related;
    }

    public int getMobile_related() {
        return mobile_related;
    }

    public String getName() {
        return name;
    }

    public String getShow_name() {
        return show_name;
    }

    public int getSort() {
        return sort;
    }
}
