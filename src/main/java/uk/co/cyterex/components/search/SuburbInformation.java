package uk.co.cyterex.components.search;

/**
 * One suburb (or area) found by the suburb search: its id, name and type. The suggestion service
 * returns these as the "areas" list, read by Gson into these fields. The id and type together
 * name the area in a search (as "id:type"), so two entries with the same id and type are equal;
 * that is what lets the suggestion filter drop suburbs already chosen.
 */
public class SuburbInformation {

    private String suburbId;
    private String suburbName;
    private String suburbType;

    public SuburbInformation() {
    }

    public SuburbInformation(String suburbId, String suburbName, String suburbType) {
        this.suburbId = suburbId;
        this.suburbName = suburbName;
        this.suburbType = suburbType;
    }

    public String getSuburbId() {
        return suburbId;
    }

    public void setSuburbId(String suburbId) {
        this.suburbId = suburbId;
    }

    public String getSuburbName() {
        return suburbName;
    }

    public void setSuburbName(String suburbName) {
        this.suburbName = suburbName;
    }

    public String getSuburbType() {
        return suburbType;
    }

    public void setSuburbType(String suburbType) {
        this.suburbType = suburbType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuburbInformation)) {
            return false;
        }
        SuburbInformation other = (SuburbInformation) o;
        return (suburbId == null ? other.suburbId == null : suburbId.equals(other.suburbId))
                && (suburbType == null ? other.suburbType == null : suburbType.equals(other.suburbType));
    }

    @Override
    public int hashCode() {
        return 31 * (suburbId == null ? 0 : suburbId.hashCode()) + (suburbType == null ? 0 : suburbType.hashCode());
    }

    @Override
    public String toString() {
        return suburbName;
    }
}
