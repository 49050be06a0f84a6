/*
 * Pulls resultStatus and result out of the raw map. It then splits result on "&" and cuts each
 * piece at its first "=", keeping only the values of result_code and auth_code. Pieces without "="
 * and any other keys are skipped.
 */
package com.obranix.greenant.alipay;

import java.util.Map;

/**
 * The result map of an Alipay auth call: resultStatus and result; result is "k=v&k=v" and
 * holds result_code ("200" = authorised) and auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * With removeBrackets set, a value of two or more characters that is wrapped in quotes or
     * braces loses its outer pair, so result_code="200" yields 200. If result is missing, both
     * codes stay null, and a key that appears twice keeps its last value.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i), value = pair.substring(i + 1);
            if (removeBrackets && value.length() > 1 && (value.startsWith("\"") && value.endsWith("\"")
                    || value.startsWith("{") && value.endsWith("}"))) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
