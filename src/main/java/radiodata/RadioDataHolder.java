package radiodata;

import com.example.dabclient.common.manager.RadioManager;

/**
 * Keeps the radio manager whose data the helper mirrors.
 */
public class RadioDataHolder {
    public final RadioManager radioManager;

    public RadioDataHolder(RadioManager radioManager) {
        this.radioManager = radioManager;
    }
}
