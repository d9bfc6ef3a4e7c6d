/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): one package's entry in a settings package group. */
package unnamed;

import com.calldorado.ui.settings.data_models.Setting;

import java.io.Serializable;

public class PackageSettings implements Serializable {
    public String packageName;
    public Setting setting;
}
