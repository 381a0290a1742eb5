/*
 * Remote business interface of the converter bean; both conversions take and return BigDecimal and
 * can fail with RemoteException.
 */
package samples.rmi.simple.ejb;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the currency converter.
 */
public interface Converter extends EJBObject {

    BigDecimal dollarToYen(BigDecimal dollars) throws RemoteException;

    BigDecimal yenToEuro(BigDecimal yen) throws RemoteException;
}
