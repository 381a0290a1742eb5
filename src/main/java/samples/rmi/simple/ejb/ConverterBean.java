/*
 * Stateless bean that multiplies by fixed rates and rounds each result to two decimals, half up.
 */
package samples.rmi.simple.ejb;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean that converts dollars to yen and yen to euros.
 */
public class ConverterBean implements SessionBean {

    private final BigDecimal yenRate = new BigDecimal("121.6000");
    private final BigDecimal euroRate = new BigDecimal("0.0077");

    public BigDecimal dollarToYen(BigDecimal dollars) {
        BigDecimal result = dollars.multiply(yenRate);
        // Example: 100 × 121.6000 = 12160.0000, which scales to 12160.00; 2.5 gives 304.00000,
        // which scales to 304.00.
        return result.setScale(2, RoundingMode.HALF_UP);
    }

    public BigDecimal yenToEuro(BigDecimal yen) {
        BigDecimal result = yen.multiply(euroRate);
        // Example: 12160.00 × 0.0077 = 93.632000, which rounds half up to 93.63.
        return result.setScale(2, RoundingMode.HALF_UP);
    }

    public ConverterBean() {}
    public void ejbCreate() {}
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void setSessionContext(SessionContext sc) {}
}
