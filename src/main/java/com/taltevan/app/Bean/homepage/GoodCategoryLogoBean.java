package com.taltevan.app.Bean.homepage;

/**
 * One home category icon. With is_game 1 it opens the game at game_url instead of a search.
 */
public class GoodCategoryLogoBean {

    private int category_id;
    private String category_name;
    private String category_pic;
    private int is_game;
    private String game_url;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_pic() {
        return category_pic;
    }

    public int getIs_game() {
        return is_game;
    }

    public String getGame_url() {
        return game_url;
    }
}
