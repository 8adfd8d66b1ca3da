/*
 * Builds a fresh list of currency entries, then sorts it by getCurrencyName before returning it.
 * Each entry is made from a three-letter code, a symbol, a descriptive string and a false flag.
 * The single static method keeps no shared state: every call allocates a new ArrayList and 133 new
 * CurrencyModel objects, so a caller can reorder or edit its copy without affecting any other
 * caller's. The order of the returned list comes from the sort, not from the order of the add
 * calls.
 */
package com.zalremex.stockinventory.Utility;

import com.zalremex.stockinventory.model.CurrencyModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds no fields and no instance state; CurrencyList is static and is called on the class itself.
 */
public class Currency {

    /**
     * Returns a mutable ArrayList that is never null and never empty. Its 133 entries are exactly
     * the ones added below, one per add call, with no filtering or de-duplication.
     */
    public static List<CurrencyModel> CurrencyList() {
        // The list is created inside the method, so no two calls ever share it; every call pays
        // again for the 133 allocations and the sort.
        List<CurrencyModel> currencyArrayList = new ArrayList<CurrencyModel>();
        // The first argument on each line is a three-letter code, and no code repeats across the
        // list. Symbols do repeat: "$" appears for many dollar and peso entries, "¥" for both CNY
        // and JPY, and "kr" for DKK, NOK and SEK, so a symbol alone does not identify an entry.
        currencyArrayList.add(new CurrencyModel("AED", "د.إ", "Emirati Dirham", false));
        currencyArrayList.add(new CurrencyModel("AFN", "Af", "Afghan Afghani", false));
        currencyArrayList.add(new CurrencyModel("ALL", "L", "Albanian Lek", false));
        // This symbol is written as a Unicode escape, which the compiler turns into a single
        // character before the string is built, so it behaves like the literal symbols around it.
        currencyArrayList.add(new CurrencyModel("AMD", "\u0534", "Armenian Dram", false));
        currencyArrayList.add(new CurrencyModel("ANG", "ƒ", "Netherlands Antillean Guilder", false));
        currencyArrayList.add(new CurrencyModel("AOA", "Kz", "Angolan Kwanza", false));
        currencyArrayList.add(new CurrencyModel("ARS", "$", "Argentine Peso", false));
        currencyArrayList.add(new CurrencyModel("AUD", "$", "Australian Dollar", false));
        currencyArrayList.add(new CurrencyModel("AWG", "ƒ", "Aruban Florin", false));
        currencyArrayList.add(new CurrencyModel("AZN", "ман", "Azerbaijanian Manat", false));
        currencyArrayList.add(new CurrencyModel("BAM", "КМ", "Bosnia-Herzegovina Convertible Mark", false));
        currencyArrayList.add(new CurrencyModel("BBD", "$", "Barbadian Dollar", false));
        currencyArrayList.add(new CurrencyModel("BDT", "৳", "Bangladeshi Taka", false));
        currencyArrayList.add(new CurrencyModel("BGN", "лв", "Bulgarian Lev", false));
        currencyArrayList.add(new CurrencyModel("BHD", "ب.د", "Bahrain Dinar", false));
        currencyArrayList.add(new CurrencyModel("BIF", "₣", "Burundian Franc", false));
        currencyArrayList.add(new CurrencyModel("BMD", "$", "Bermudan Dollar", false));
        currencyArrayList.add(new CurrencyModel("BND", "$", "Brunei Dollar", false));
        currencyArrayList.add(new CurrencyModel("BOB", "Bs.", "Bolivian Boliviano", false));
        currencyArrayList.add(new CurrencyModel("BRL", "R$", "Brazilian Real", false));
        currencyArrayList.add(new CurrencyModel("BSD", "$", "Bahamian Dollar", false));
        currencyArrayList.add(new CurrencyModel("BTN", "Nu.", "Bhutanese Ngultrun", false));
        currencyArrayList.add(new CurrencyModel("BWP", "P", "Botswanan Pula", false));
        currencyArrayList.add(new CurrencyModel("BYN", "Br", "Belarusian Ruble", false));
        currencyArrayList.add(new CurrencyModel("BZD", "$", "Belize Dollar", false));
        currencyArrayList.add(new CurrencyModel("CAD", "$", "Canadian Dollar", false));
        currencyArrayList.add(new CurrencyModel("CDF", "₣", "Congolese Franc", false));
        currencyArrayList.add(new CurrencyModel("CHF", "₣", "Swiss Franc", false));
        // XAF sits among the C codes, and later MYR comes before MKD, so the add order is not
        // strictly alphabetical by code. That only matters for names that compare equal, since the
        // sort below fixes the final order.
        currencyArrayList.add(new CurrencyModel("XAF", "FCFA", "Central African CFA Franc", false));
        currencyArrayList.add(new CurrencyModel("CLP", "$", "Chilean Peso", false));
        currencyArrayList.add(new CurrencyModel("CNY", "¥", "Chinese Yuan", false));
        currencyArrayList.add(new CurrencyModel("COP", "$", "Colombian Peso", false));
        currencyArrayList.add(new CurrencyModel("CRC", "₡", "Costa Rican Colon", false));
        currencyArrayList.add(new CurrencyModel("CUP", "$", "Cuban Peso", false));
        currencyArrayList.add(new CurrencyModel("CVE", "$", "Cape Verde Escudo", false));
        currencyArrayList.add(new CurrencyModel("CZK", "Kč", "Czech Republic Koruna", false));
        currencyArrayList.add(new CurrencyModel("DJF", "₣", "Djibouti Franc", false));
        currencyArrayList.add(new CurrencyModel("DKK", "kr", "Danish Krone", false));
        currencyArrayList.add(new CurrencyModel("DOP", "$", "Dominican Peso", false));
        // Right-to-left symbols like this one are stored as ordinary Java strings; the method only
        // stores them and applies no formatting to them.
        currencyArrayList.add(new CurrencyModel("DZD", "د.ج", "Algerian Dinar", false));
        currencyArrayList.add(new CurrencyModel("EGP", "£", "Egyptian Pound", false));
        currencyArrayList.add(new CurrencyModel("ERN", "Nfk", "Nakfa", false));
        currencyArrayList.add(new CurrencyModel("ETB", "Br", "Ethiopian Birr", false));
        currencyArrayList.add(new CurrencyModel("EUR", "€", "Euro", false));
        currencyArrayList.add(new CurrencyModel("FJD", "$", "Fiji Dollar", false));
        currencyArrayList.add(new CurrencyModel("FKP", "£", "Falkland Islands Pound", false));
        currencyArrayList.add(new CurrencyModel("GBP", "£", "Pound Sterling", false));
        currencyArrayList.add(new CurrencyModel("GEL", "ლ", "Lari", false));
        currencyArrayList.add(new CurrencyModel("GHS", "₵", "Cedi", false));
        currencyArrayList.add(new CurrencyModel("GIP", "£", "Gibraltar Pound", false));
        currencyArrayList.add(new CurrencyModel("GMD", "D", "Dalasi", false));
        currencyArrayList.add(new CurrencyModel("GNF", "₣", "Guinea Franc", false));
        currencyArrayList.add(new CurrencyModel("GTQ", "Q", "Quetzal", false));
        currencyArrayList.add(new CurrencyModel("GYD", "$", "Guyana Dollar", false));
        currencyArrayList.add(new CurrencyModel("HKD", "$", "Hong Kong Dollar", false));
        currencyArrayList.add(new CurrencyModel("HNL", "L", "Lempira", false));
        currencyArrayList.add(new CurrencyModel("HRK", "Kn", "Croatian Kuna", false));
        currencyArrayList.add(new CurrencyModel("HTG", "G", "Gourde", false));
        currencyArrayList.add(new CurrencyModel("HUF", "Ft", "Forint", false));
        currencyArrayList.add(new CurrencyModel("IDR", "Rp", "Rupiah", false));
        currencyArrayList.add(new CurrencyModel("ILS", "₪", "New Israeli Shekel", false));
        currencyArrayList.add(new CurrencyModel("INR", "₹", "Indian Rupee", false));
        currencyArrayList.add(new CurrencyModel("IQD", "ع.د", "Iraqi Dinar", false));
        // The symbol "﷼" is shared by IRR, OMR, QAR, SAR and YER, and "£" is shared by EGP, FKP,
        // GBP, GIP, SHP and SYP, so any search by symbol would match several entries.
        currencyArrayList.add(new CurrencyModel("IRR", "﷼", "Iranian Rial", false));
        currencyArrayList.add(new CurrencyModel("ISK", "Kr", "Iceland Krona", false));
        currencyArrayList.add(new CurrencyModel("JMD", "J$", "Jamaican Dollar", false));
        currencyArrayList.add(new CurrencyModel("JOD", "د.ا", "Jordanian Dinar", false));
        currencyArrayList.add(new CurrencyModel("JPY", "¥", "Yen", false));
        currencyArrayList.add(new CurrencyModel("KES", "Sh", "Kenyan Shilling", false));
        // KGS uses a capitalised "Лв" while BGN and UZS use lower-case "лв"; String comparison is
        // case-sensitive, so these count as different symbols.
        currencyArrayList.add(new CurrencyModel("KGS", "Лв", "Som", false));
        currencyArrayList.add(new CurrencyModel("KHR", "៛", "Riel", false));
        currencyArrayList.add(new CurrencyModel("KPW", "₩", "North Korean Won", false));
        currencyArrayList.add(new CurrencyModel("KRW", "₩", "South Korean Won", false));
        currencyArrayList.add(new CurrencyModel("KWD", "د.ك", "Kuwaiti Dinar", false));
        currencyArrayList.add(new CurrencyModel("KYD", "$", "Cayman Islands Dollar", false));
        currencyArrayList.add(new CurrencyModel("KZT", "〒", "Tenge", false));
        currencyArrayList.add(new CurrencyModel("LAK", "₭", "Kip", false));
        currencyArrayList.add(new CurrencyModel("LBP", "ل.ل", "Lebanese Pound", false));
        currencyArrayList.add(new CurrencyModel("LKR", "Rs", "Sri Lanka Rupee", false));
        currencyArrayList.add(new CurrencyModel("LRD", "$", "Liberian Dollar", false));
        currencyArrayList.add(new CurrencyModel("LSL", "L", "Loti", false));
        currencyArrayList.add(new CurrencyModel("LYD", "ل.د", "Libyan Dinar", false));
        // The MAD symbol has a dot at both ends, so trimming or splitting it on dots would change
        // it.
        currencyArrayList.add(new CurrencyModel("MAD", ".د.م.", "Moroccan Dirham", false));
        currencyArrayList.add(new CurrencyModel("MDL", "L", "Moldovan Leu", false));
        currencyArrayList.add(new CurrencyModel("MGA", "Ar", "Malagasy Ariary", false));
        currencyArrayList.add(new CurrencyModel("MYR", "RM", "Malaysian Ringgit", false));
        currencyArrayList.add(new CurrencyModel("MKD", "ден", "Macedonian Denar", false));
        currencyArrayList.add(new CurrencyModel("MMK", "K", "Myanmar Kyat", false));
        currencyArrayList.add(new CurrencyModel("MNT", "₮", "Mongolian Tugrik", false));
        currencyArrayList.add(new CurrencyModel("MOP", "P", "Macanese Pataca", false));
        currencyArrayList.add(new CurrencyModel("MZN", "MT", "Mozambique Metical", false));
        currencyArrayList.add(new CurrencyModel("NAD", "$", "Namibia Dollar", false));
        currencyArrayList.add(new CurrencyModel("NPR", "₨", "Nepal Rupee", false));
        currencyArrayList.add(new CurrencyModel("NZD", "$", "New Zealand Dollar", false));
        currencyArrayList.add(new CurrencyModel("NIO", "C$", "Nicaragua Cordoba", false));
        currencyArrayList.add(new CurrencyModel("NGN", "₦", "Nigeria Naira", false));
        currencyArrayList.add(new CurrencyModel("NOK", "kr", "Norway Krone", false));
        currencyArrayList.add(new CurrencyModel("OMR", "﷼", "Oman Rial", false));
        currencyArrayList.add(new CurrencyModel("PKR", "₨", "Pakistan Rupee", false));
        currencyArrayList.add(new CurrencyModel("PAB", "B/.", "Panama Balboa", false));
        currencyArrayList.add(new CurrencyModel("PYG", "Gs", "Paraguay Guarani", false));
        currencyArrayList.add(new CurrencyModel("PEN", "S/.", "Peru Nuevo Sol", false));
        currencyArrayList.add(new CurrencyModel("PHP", "₱", "Philippines Peso", false));
        currencyArrayList.add(new CurrencyModel("PLN", "zł", "Poland Zloty", false));
        currencyArrayList.add(new CurrencyModel("QAR", "﷼", "Qatar Riyal", false));
        currencyArrayList.add(new CurrencyModel("RON", "lei", "Romania New Leu", false));
        currencyArrayList.add(new CurrencyModel("RUB", "₽", "Russia Ruble", false));
        currencyArrayList.add(new CurrencyModel("SHP", "£", "Saint Helena Pound", false));
        currencyArrayList.add(new CurrencyModel("SAR", "﷼", "Saudi Arabia Riyal", false));
        currencyArrayList.add(new CurrencyModel("RSD", "РСД", "Serbia Dinar", false));
        currencyArrayList.add(new CurrencyModel("SCR", "₨", "Seychelles Rupee", false));
        currencyArrayList.add(new CurrencyModel("SGD", "$", "Singapore Dollar", false));
        currencyArrayList.add(new CurrencyModel("SBD", "$", "Solomon Islands Dollar", false));
        currencyArrayList.add(new CurrencyModel("SOS", "S", "Somalia Shilling", false));
        currencyArrayList.add(new CurrencyModel("ZAR", "R", "South Africa Rand", false));
        currencyArrayList.add(new CurrencyModel("SEK", "kr", "Sweden Krona", false));
        currencyArrayList.add(new CurrencyModel("SRD", "$", "Suriname Dollar", false));
        currencyArrayList.add(new CurrencyModel("SYP", "£", "Syria Pound", false));
        currencyArrayList.add(new CurrencyModel("TWD", "NT$", "Taiwan New Dollar", false));
        currencyArrayList.add(new CurrencyModel("THB", "฿", "Thailand Baht", false));
        currencyArrayList.add(new CurrencyModel("TTD", "TT$", "Trinidad and Tobago Dollar", false));
        currencyArrayList.add(new CurrencyModel("TRY", "₺", "Turkey Lira", false));
        currencyArrayList.add(new CurrencyModel("TVD", "$", "Tuvalu Dollar", false));
        currencyArrayList.add(new CurrencyModel("UAH", "₴", "Ukraine Hryvna", false));
        currencyArrayList.add(new CurrencyModel("UGX", "USh", "Ugandan Shilling", false));
        currencyArrayList.add(new CurrencyModel("USD", "$", "US Dollar", false));
        currencyArrayList.add(new CurrencyModel("UYU", "$U", "Uruguay Peso", false));
        currencyArrayList.add(new CurrencyModel("UZS", "лв", "Uzbekistan Som", false));
        currencyArrayList.add(new CurrencyModel("VEF", "Bs.", "Venezuelan Bolívar", false));
        currencyArrayList.add(new CurrencyModel("VND", "₫", "Viet Nam Dong", false));
        currencyArrayList.add(new CurrencyModel("XOF", "CFA", "West African CFA Franc", false));
        currencyArrayList.add(new CurrencyModel("YER", "﷼", "Yemen Rial", false));
        // ZWD is the last entry added; the list holds 133 entries at this point.
        currencyArrayList.add(new CurrencyModel("ZWD", "Z$", "Zimbabwe Dollar", false));

        // Collections.sort sorts this list in place and is stable, so entries whose names compare
        // equal keep their add order; the comparator is the only ordering rule.
        Collections.sort(currencyArrayList, new Comparator<CurrencyModel>() {
            @Override
            public int compare(CurrencyModel c1, CurrencyModel c2) {
                // String.compareTo compares UTF-16 code units one at a time and ignores locale.
                // For example, comparing "Euro" with "Emirati Dirham" first differs at 'u' (117)
                // versus 'm' (109), which gives a positive result, so "Emirati Dirham" sorts
                // first. Every upper-case ASCII letter also sorts before every lower-case one. If
                // c1's getter returns null, or compareTo is passed null, a NullPointerException is
                // thrown and the whole sort aborts.
                return c1.getCurrencyName().compareTo(c2.getCurrencyName());
            }
        });

        // The sorted list is returned directly, not wrapped, so callers may add, remove or reorder
        // entries.
        return currencyArrayList;
    }

}
