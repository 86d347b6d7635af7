/*
 * Holds a single day-or-night flag with value equality, so two instances are equal exactly when
 * their flags match.
 */
package app.radio;

import app.gradienttext.StringBuilderFactory;
public final class DayAndNight {
    public boolean dayAndNightModel;

    public DayAndNight(boolean dayAndNightModel) {
        this.dayAndNightModel = dayAndNightModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DayAndNight) {
                DayAndNight dayAndNight = (DayAndNight) obj;
                if (this.dayAndNightModel == dayAndNight.dayAndNightModel) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean model = this.dayAndNightModel;
        // The hash is 1 for true and 0 for false; the following if only assigns the same value
        // again, so equal flags always hash alike.
        int result = model ? 1 : 0;
        if (model) {
            result = 1;
        }
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("DayAndNight(dayAndNightModel=").append(this.dayAndNightModel).append(")")
                .toString();
    }
}
