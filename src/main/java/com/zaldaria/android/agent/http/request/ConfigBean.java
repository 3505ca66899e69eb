/*
 * Immutable holder of agent app settings: the constructor sets every field once and the class
 * exposes only getters, so an instance cannot change after it is built. Flags such as bank opening
 * and batch editing are plain ints rather than booleans, and the class is Serializable so it can
 * be written out with Java serialization.
 */
package com.zaldaria.android.agent.http.request;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    /**
     * 是否开通银行存款提款
     */
    private final int is_bank_open;
    /**
     * 是否开通易充提功能
     */
    private final int mobile_money_with_draw_open;
    /**
     * ussd 编号
     */
    private final String ussd_number;
    /**
     * 联系电话
     */
    private final String contact_phone;
    /**
     * 联系邮箱
     */
    private final String contact_email;
    /**
     * 是否开启批量编辑功能
     */
    private final int is_show_batch_edit;
    /**
     * Kept as a double, so the ratio is a binary approximation, and rounding before display avoids
     * long decimal tails.
     */
    private final double agent_sports_commission_ratio;
    /**
     * The amount range stays as raw text; nothing here parses it into bounds.
     */
    private final String agent_sports_amount_range;
    /**
     * 聊天用的id
     */
    private final String live_chat_id;


    /**
     * Arguments are stored as given, with no null or range checks, so the string getters may
     * return null.
     */
    public ConfigBean(int is_bank_open, int mobile_money_with_draw_open, String ussd_number, String contact_phone,
                      String contact_email, int is_show_batch_edit, double agent_sports_commission_ratio,
                      String agent_sports_amount_range, String live_chat_id) {
        this.is_bank_open = is_bank_open;
        this.mobile_money_with_draw_open = mobile_money_with_draw_open;
        this.ussd_number = ussd_number;
        this.contact_phone = contact_phone;
        this.contact_email = contact_email;
        this.is_show_batch_edit = is_show_batch_edit;
        this.agent_sports_commission_ratio = agent_sports_commission_ratio;
        this.agent_sports_amount_range = agent_sports_amount_range;
        this.live_chat_id = live_chat_id;
    }

    public String getAgent_sports_amount_range() {
        return agent_sports_amount_range;
    }

    public double getAgent_sports_commission_ratio() {
        return agent_sports_commission_ratio;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public int getIs_bank_open() {
        return is_bank_open;
    }

    public int getIs_show_batch_edit() {
        return is_show_batch_edit;
    }

    public String getLive_chat_id() {
        return live_chat_id;
    }

    public int getMobile_money_with_draw_open() {
        return mobile_money_with_draw_open;
    }

    public String getUssd_number() {
        return ussd_number;
    }
}
