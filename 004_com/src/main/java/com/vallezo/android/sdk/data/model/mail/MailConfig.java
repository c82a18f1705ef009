/*
 * Pairs a mail address with a default flag. hasDefaultMail is true only for a non-null config
 * whose address is not blank and that is marked default.
 */
package com.vallezo.android.sdk.data.model.mail;

import com.vallezo.android.sdk.utils.StringUtils;

import java.io.Serializable;

public class MailConfig implements Serializable {


    public String mail;
    public boolean asDefault;


    public static boolean hasDefaultMail(MailConfig mailConfig) {
        if (mailConfig == null) {
            return false;
        }
        return StringUtils.isNotBlank(mailConfig.mail) && mailConfig.asDefault;
    }

}
