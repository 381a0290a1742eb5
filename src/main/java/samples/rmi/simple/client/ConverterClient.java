/*
 * Command-line client that parses one dollar amount as a BigDecimal, looks up the SimpleConverter
 * home and creates a converter. It then chains the two conversions, so the already rounded yen
 * result of dollarToYen is what yenToEuro receives. A wrong argument count exits with status 1
 * before any lookup.
 */
package samples.rmi.simple.client;

import java.math.BigDecimal;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import samples.rmi.simple.ejb.Converter;
import samples.rmi.simple.ejb.ConverterHome;

/**
 * Converts the dollar amount given on the command line to yen, and that to euros, with the
 * converter bean.
 */
public class ConverterClient {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: ConverterClient DOLLARS");
            System.exit(1);
        }
        // A non-numeric argument throws NumberFormatException here, before the naming context is
        // opened.
        BigDecimal dollars = new BigDecimal(args[0]);
        Context initial = new InitialContext();
        try {
            Object objref = initial.lookup("ejb/SimpleConverter");
            ConverterHome home = (ConverterHome) PortableRemoteObject.narrow(objref, ConverterHome.class);
            Converter converter = home.create();
            BigDecimal yen = converter.dollarToYen(dollars);
            System.out.println(dollars + " dollars are " + yen + " yen.");
            BigDecimal euros = converter.yenToEuro(yen);
            System.out.println(yen + " yen are " + euros + " euros.");
        } finally {
            initial.close();
        }
    }
}
