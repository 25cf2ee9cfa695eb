/*
 * Answers a yes-or-no check on one value, with the check fixed by the kind set at construction.
 * Kinds 0 to 23 forward the cast input to library or model helpers, and kinds 24 to 27 check
 * address, IP and URI strings. The last two kinds check date-time and date strings by hand for one
 * fixed layout each, and send other shapes to fastjson2 parsing. Kinds 24, 27, 28 and the default
 * return false for a null string.
 */
package app.functional;

import app.common.NumberHelper;
import app.model.Item;
import app.validation.AddressPatterns;
import app.validation.DomainCheck;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.scanner.AbstractTypeAnnotationScanner;
import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.annotation.scanner.FieldAnnotationScanner;
import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;
import cn.hutool.core.annotation.scanner.TypeAnnotationScanner;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.text.csv.CsvParser;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.CharUtil;
import cn.hutool.core.util.ModifierUtil;

import com.alibaba.fastjson2.util.TypeUtils;
import com.alibaba.fastjson2.util.DateUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValueValidator implements Predicate {
    public final int kind;

    public ValueValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        // A kind of 29 or more, or a negative kind, reaches the date check in the default branch.
        switch (kind) {
            case 0: return AbstractTypeAnnotationScanner.h((Annotation) obj);
            case 1: return AnnotationScanner.b((Annotation) obj);
            case 2: return ElementAnnotationScanner.g((Annotation) obj);
            case 3: return FieldAnnotationScanner.h((Annotation) obj);
            case 4: return GenericAnnotationScanner.j((Class) obj);
            case 5: return GenericAnnotationScanner.h((Class) obj);
            case 6: return GenericAnnotationScanner.k((Annotation) obj);
            case 7: return MetaAnnotationScanner.h((Annotation) obj);
            case 8: return MetaAnnotationScanner.k((Annotation) obj);
            case 9: return MethodAnnotationScanner.i((Class) obj);
            case 10: return MethodAnnotationScanner.j((Method) obj);
            case 11: return TypeAnnotationScanner.i((Class) obj);
            case 12: return ModifierUtil.isStatic((Method) obj);
            case 13: return EnumConverter.e((Method) obj);
            case 14: return EnumConverter.g((Method) obj);
            // ArrayUtil.isNotEmpty returns false for both a null and a zero-length array.
            case 15: return ArrayUtil.isNotEmpty((Annotation[]) obj);
            // Kinds 16, 18 and 23 only test for null. Kinds 16 and 23 cast first, so a non-null
            // object of another type throws ClassCastException instead of returning true.
            case 16: return Objects.nonNull((Annotation) obj);
            case 17: return AnnotationUtil.isAttributeMethod((Method) obj);
            case 18: return Objects.nonNull(obj);
            case 19: return LinkedForestMap.TreeEntryNode.n((LinkedForestMap.TreeEntryNode) obj);
            case 20: return LinkedForestMap.TreeEntryNode.c((LinkedForestMap.TreeEntryNode) obj);
            case 21: return CharUtil.isBlankChar(((Character) obj).charValue());
            case 22: return CsvParser.a((Character) obj);
            case 23: return Objects.nonNull((Item) obj);
            case 24:
                // user@domain form: user part, then an IP literal or a domain name
                String address = (String) obj;
                // A string ending in a dot is rejected before any pattern runs and ends at the
                // final return false.
                if (address == null) return false;
                if (!address.endsWith(".")) {
                    Matcher matcher = AddressPatterns.ADDRESS.matcher(address);
                    // ADDRESS must match the whole string. Group 1 is taken as the user part and
                    // group 2 as the domain.
                    if (matcher.matches()) {
                        String user = matcher.group(1);
                        // A user part longer than 64 characters, or one that USER does not fully
                        // match, ends at the final return false.
                        if (user.length() <= 64) {
                            if (AddressPatterns.USER.matcher(user).matches()) {
                                String domain = matcher.group(2);
                                Matcher ipMatcher = AddressPatterns.IP_DOMAIN.matcher(domain);
                                // When IP_DOMAIN matches, its group 1 must pass the IPv4 or the
                                // IPv6 check. Such a domain never goes through the name checks
                                // below.
                                if (ipMatcher.matches()) {
                                    String ipAddress = ipMatcher.group(1);
                                    if (!TypeUtils.validateIPv4(ipAddress) && !TypeUtils.validateIPv6(ipAddress)) {
                                        return false;
                                    }
                                } else {
                                    boolean matches;
                                    if (domain == null) {
                                        Pattern pattern = DomainCheck.PATTERN;
                                        matches = false;
                                    } else {
                                        String normalized = DomainCheck.normalize(domain);
                                        // The normalized domain may be at most 253 characters, so
                                        // a 254-character one sets matches to false without trying
                                        // PATTERN.
                                        if (normalized.length() <= 253) {
                                            Matcher domainMatcher = DomainCheck.PATTERN.matcher(normalized);
                                            if (domainMatcher.matches()) {
                                                int groupCount = domainMatcher.groupCount();
                                                String[] groups = new String[domainMatcher.groupCount()];
                                                // Copies capture groups 1 to groupCount into a
                                                // zero-based array, so groups[0] holds group 1, the
                                                // only group handed to isValidTld.
                                                int i = 0;
                                                while (i < groupCount) {
                                                    int next = i + 1;
                                                    groups[i] = domainMatcher.group(next);
                                                    i = next;
                                                }
                                                matches = DomainCheck.isValidTld(groups[0]);
                                            } else {
                                                matches = false;
                                            }
                                        } else {
                                            matches = false;
                                        }
                                    }
                                    // A domain passes if the pattern route accepted it or if
                                    // isValidTld accepts the whole domain string. A null domain
                                    // can pass only through that second test.
                                    if (!matches && !DomainCheck.isValidTld(domain)) {
                                        return false;
                                    }
                                }
                                // Reached only after the user part and either the IP literal or
                                // the domain name have passed.
                                return true;
                            }
                        }
                    }
                }
                return false;
            case 25: return TypeUtils.validateIPv4((String) obj);
            case 26: return TypeUtils.validateIPv6((String) obj);
            case 27:
                String uriText = (String) obj;
                // Beyond null and empty text, the java.net.URI constructor decides. Relative text
                // such as a/b passes, while text containing a space, such as a b, throws
                // URISyntaxException and gives false.
                if (uriText == null || uriText.isEmpty()) return false;
                try {
                    new URI(uriText);
                    return true;
                } catch (URISyntaxException e) {
                    return false;
                }
            case 28:
                // "yyyy-MM-dd HH:mm:ss" (or with 'T') is checked by hand, anything else is parsed
                String dateTime = (String) obj;
                ZoneId zoneId = com.alibaba.fastjson2.util.DateUtils.DEFAULT_ZONE_ID;
                if (dateTime == null || dateTime.isEmpty()) return false;
                // The hand check applies only to a 19-character string with dashes at indexes 4
                // and 7, a space or T at 10, and colons at 13 and 16. Any other shape, such as the
                // 20-character 2024-01-05T10:00:00Z, goes to parseMillis.
                if (dateTime.length() == 19 && dateTime.charAt(4) == '-' && dateTime.charAt(7) == '-') {
                    char separator = dateTime.charAt(10);
                    if (separator == ' ' || separator == 'T') {
                        if (dateTime.charAt(13) == ':' && dateTime.charAt(16) == ':') {
                            char y1 = dateTime.charAt(0);
                            char y2 = dateTime.charAt(1);
                            char y3 = dateTime.charAt(2);
                            char y4 = dateTime.charAt(3);
                            char m1 = dateTime.charAt(5);
                            char m2 = dateTime.charAt(6);
                            char d1 = dateTime.charAt(8);
                            char d2 = dateTime.charAt(9);
                            char h1 = dateTime.charAt(11);
                            char h2 = dateTime.charAt(12);
                            char mi1 = dateTime.charAt(14);
                            char mi2 = dateTime.charAt(15);
                            char s1 = dateTime.charAt(17);
                            char s2 = dateTime.charAt(18);
                            // Once the layout matches, a non-digit in any of the fourteen digit
                            // positions returns false at once, without trying parseMillis.
                            if (y1 < '0' || y1 > '9' || y2 < '0' || y2 > '9' || y3 < '0' || y3 > '9' || y4 < '0' || y4 > '9' || m1 < '0' || m1 > '9' || m2 < '0' || m2 > '9' || d1 < '0' || d1 > '9' || d2 < '0' || d2 > '9' || h1 < '0' || h1 > '9' || h2 < '0' || h2 > '9' || mi1 < '0' || mi1 > '9' || mi2 < '0' || mi2 > '9' || s1 < '0' || s1 > '9' || s2 < '0' || s2 > '9') return false;
                            // The year is built from the four year digits through
                            // NumberHelper.scaleAdd. Month and day are plain two-digit values, so
                            // 09 becomes 9.
                            int year = (y4 - '0') + NumberHelper.scaleAdd(y3, 48, 10, NumberHelper.scaleAdd(y2, 48, 100, (y1 - '0') * 1000));
                            int month = (m2 - '0') + ((m1 - '0') * 10);
                            int day = (d2 - '0') + ((d1 - '0') * 10);
                            if (month > 12) return false;
                            // Days up to 28 always pass. Above that, the limit is 30 for months 4,
                            // 6, 9 and 11, and 31 for other month values. February allows 29 when
                            // the year is a multiple of 16, or a multiple of 4 but not of 100, and
                            // 28 otherwise. With year 2000 or 2024 February 29 passes, and with
                            // 1900 it fails because 1900 is not a multiple of 16.
                            if (day > 28 && day > (month != 2 ? (month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31) : ((year & 15) == 0 ? (year & 3) == 0 : (year & 3) == 0 && year % 100 != 0) ? 29 : 28)) return false;
                            // Time fields are bounded only from above: hours over 24, minutes over
                            // 60 or seconds over 61 give false. For example, 23:59:59 passes and
                            // 25:00:00 fails.
                            if (((h2 - '0') + ((h1 - '0') * 10)) > 24) return false;
                            if (((mi2 - '0') + ((mi1 - '0') * 10)) > 60) return false;
                            return ((s2 - '0') + ((s1 - '0') * 10)) <= 61;
                        }
                    }
                }
                try {
                    // Other shapes are parsed in fastjson2's default zone. A result of zero millis
                    // counts as invalid, and DateTimeException or JSONException also give false.
                    return DateUtils.parseMillis(dateTime, com.alibaba.fastjson2.util.DateUtils.DEFAULT_ZONE_ID) != 0;
                } catch (DateTimeException | com.alibaba.fastjson2.JSONException e) {
                    return false;
                }
            default:
                // "yyyy-MM-dd" is checked by hand, other lengths from 9 to 40 are parsed
                String date = (String) obj;
                ZoneId dateZoneId = com.alibaba.fastjson2.util.DateUtils.DEFAULT_ZONE_ID;
                if (date == null || date.isEmpty()) return false;
                // A 10-character string without dashes at indexes 4 and 7, such as 2024/01/05,
                // skips the hand check and goes to the parser.
                if (date.length() == 10 && date.charAt(4) == '-' && date.charAt(7) == '-') {
                    char y1 = date.charAt(0);
                    char y2 = date.charAt(1);
                    char y3 = date.charAt(2);
                    char y4 = date.charAt(3);
                    char m1 = date.charAt(5);
                    char m2 = date.charAt(6);
                    char d1 = date.charAt(8);
                    char d2 = date.charAt(9);
                    // Every date position has to be an ASCII digit.
                    if (y1 < '0' || y1 > '9' || y2 < '0' || y2 > '9' || y3 < '0' || y3 > '9' || y4 < '0' || y4 > '9' || m1 < '0' || m1 > '9' || m2 < '0' || m2 > '9' || d1 < '0' || d1 > '9' || d2 < '0' || d2 > '9') return false;
                    int year = (y4 - '0') + NumberHelper.scaleAdd(y3, 48, 10, NumberHelper.scaleAdd(y2, 48, 100, (y1 - '0') * 1000));
                    int month = (m2 - '0') + ((m1 - '0') * 10);
                    int day = (d2 - '0') + ((d1 - '0') * 10);
                    // Uses the same month and day limits as the date-time check. A date with the
                    // matching layout that fails them, such as 2023-02-29 with 2023 not a multiple
                    // of 4, skips the parser and ends at the final return false.
                    if (month <= 12 && (day <= 28 || day <= (month != 2 ? (month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31) : ((year & 15) == 0 ? (year & 3) == 0 : (year & 3) == 0 && year % 100 != 0) ? 29 : 28))) return true;
                } else if (date.length() >= 9 && date.length() <= 40) {
                    try {
                        // A null result from parseLocalDate falls through to false, and so does
                        // any string shorter than 9 or longer than 40 characters.
                        if (DateUtils.parseLocalDate(date) != null) return true;
                    } catch (DateTimeException | com.alibaba.fastjson2.JSONException e) {
                        return false;
                    }
                }
                return false;
        }
    }
}
