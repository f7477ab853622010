package talroVel.module.statistics;

import java.io.Serializable;

/**
 * Saved by AppInstallReporter; true once the install service has recorded this install.
 */
public final class CheckData implements Serializable {
    private static final long serialVersionUID = 1L;
    boolean isCheckedIn;
}
