/*
 * Declares one synchronous entry point that takes a request name and a Bundle of arguments and
 * returns an int.
 */
package android.car.base;

import android.os.Bundle;

public interface ICarManagerInterface {
    public int requestSync(String requestName,Bundle args);
}
