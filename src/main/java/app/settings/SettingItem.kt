/*
 * Holds one settings entry with value equality over all six properties, so two entries built from
 * the same data compare equal and hash alike.
 */
package app.settings

public class SettingItem(
    public val icon: Int,
    public val id: String,
    public val title: String,
    public val description: String,
    public val section: String,
    public val route: String?
) {
    /**
     * Folds the fields with multiplier 31 in the order equals checks them, and a null route adds
     * 0, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {
        var tmp: Int = this.id.hashCode()
        tmp = tmp * 31 + this.title.hashCode()
        tmp = tmp * 31 + this.description.hashCode()
        tmp = tmp * 31 + this.icon
        tmp = tmp * 31 + this.section.hashCode()
        return tmp * 31 + (this.route?.hashCode() ?: 0)
    }

    /**
     * Equal only to another SettingItem whose six properties all match, and since route is
     * compared with ==, two null routes count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SettingItem) {
            if (this.id == other.id && this.title == other.title && this.description == other.description && this.icon == other.icon && this.section == other.section && this.route == other.route) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        return "SettingItem(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", icon=" + this.icon + ", section=" + this.section + ", route=" + this.route + ")"
    }
}
