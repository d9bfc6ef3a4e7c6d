/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): one block/whitelist row. The number is phoneNo; getNumber() is the other
 * name the facade reads it by. */
package unnamed;

public class BlockWhitelistEntry {
    public String prefix;
    public String phoneNo;
    public int blockType;
    public String name;
    public boolean isWhitelist;
    public int profile;
    public int itemId;

    public BlockWhitelistEntry(String prefix, String phoneNo, int blockType, String name,
                               boolean isWhitelist, int profile, int itemId) {
        this.prefix = prefix;
        this.phoneNo = phoneNo;
        this.blockType = blockType;
        this.name = name;
        this.isWhitelist = isWhitelist;
        this.profile = profile;
        this.itemId = itemId;
    }

    public String getNumber() {
        return phoneNo;
    }
}
