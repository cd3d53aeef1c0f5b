/*
 * Holds a role report entirely as strings. Per the test, an unparsable roleCreateTime or an empty
 * roleLastMoney is still reported successfully.
 */
package org.talvedor.sdk.base.model;

public class RoleModel {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String roleCreateTime;
    public String roleLastMoney;
    public String vipLevel;
    public String partyName;
    public String conversion;
    public String fighting;
}
