// Stand-in for RedCore: cuts a number to a number of decimal places, without rounding.
package dev.redstudio.redcore.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {
	public static double truncateDecimalPlaces(double value, int places) {
		return BigDecimal.valueOf(value).setScale(places, RoundingMode.DOWN).doubleValue();
	}
}
