/*
 * Saves or loads the mail configuration as JSON in system config, under the key MailConfig's
 * simple class name. If a config was set, execute() writes it. Otherwise it reads the stored JSON
 * back and falls back to a new MailConfig, so getMailConfig() is non-null after a load.
 */
package com.vallezo.android.sdk.data.request;

import com.vallezo.android.sdk.data.model.mail.MailConfig;
import com.vallezo.android.sdk.data.provider.SystemConfigProvider;
import com.vallezo.android.sdk.rx.RxRequest;
import com.vallezo.android.sdk.utils.JSONUtils;

public class MailConfigSettingRequest extends RxRequest {
    private MailConfig mailConfig;

    public MailConfigSettingRequest setMailConfig(MailConfig mailConfig) {
        this.mailConfig = mailConfig;
        return this;
    }

    public MailConfig getMailConfig() {
        return mailConfig;
    }

    @Override
    public void execute() throws Exception {
        if (mailConfig != null) {
            SystemConfigProvider.setStringValue(getContext(), MailConfig.class.getSimpleName(), JSONUtils.toJson(mailConfig));
        } else {
            String json = SystemConfigProvider.getStringValue(getContext(), MailConfig.class.getSimpleName());
            mailConfig = JSONUtils.parseObject(json, MailConfig.class);
            // When parsing yields null, a fresh MailConfig is used instead of leaving the field
            // null.
            if (mailConfig == null) {
                mailConfig = new MailConfig();
            }
        }
    }
}
