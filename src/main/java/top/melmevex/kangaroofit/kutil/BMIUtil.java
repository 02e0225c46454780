/*
 * Computes body mass index from a height in centimetres and a weight in kilograms.
 */
package top.melmevex.kangaroofit.kutil;

public class BMIUtil {

    /**
     * 体重(kg) / 身高(m)的平方，保留一位小数
     */
    public static double getBMI(double heightCm, double weightKg) {
        double heightM = heightCm / 100;
        // Multiplying by 10, rounding, then dividing by 10.0 keeps one decimal: 170 cm and 65 kg
        // give 22.49..., which becomes 22.5.
        return Math.round(weightKg / (heightM * heightM) * 10) / 10.0;
    }
}
