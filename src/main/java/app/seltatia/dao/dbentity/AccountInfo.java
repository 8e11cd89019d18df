package app.seltatia.dao.dbentity;

/**
 * Entity mapped to table "ACCOUNT_INFO".
 */
public class AccountInfo {

    private Long accountId;
    private String userName;
    private String password;
    private int loginType;
    private int status;

    public AccountInfo() {
    }

    public AccountInfo(Long accountId, String userName, String password, int loginType, int status) {
        this.accountId = accountId;
        this.userName = userName;
        this.password = password;
        this.loginType = loginType;
        this.status = status;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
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

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
