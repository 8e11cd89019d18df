package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "ACCOUNT_INFO".
 */
public class AccountInfo {

    private Long id;
    private String userName;
    private String password;
    private int accountActivity;
    private int accountId;

    public AccountInfo() {
    }

    public AccountInfo(Long id, String userName, String password, int accountActivity, int accountId) {
        this.id = id;
        this.userName = userName;
        this.password = password;
        this.accountActivity = accountActivity;
        this.accountId = accountId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAccountActivity() {
        return accountActivity;
    }

    public void setAccountActivity(int accountActivity) {
        this.accountActivity = accountActivity;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

}
