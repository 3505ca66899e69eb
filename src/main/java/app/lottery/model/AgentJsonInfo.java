package app.lottery.model;

import java.io.Serializable;

/**
 * The agent part of the balance answer: whether the agent was registered in Nigeria.
 */
public class AgentJsonInfo implements Serializable {

    private UserData user_data;

    public UserData getUser_data() {
        return user_data;
    }

    public static class UserData implements Serializable {

        private boolean is_nga;

        public boolean isIs_nga() {
            return is_nga;
        }
    }
}
