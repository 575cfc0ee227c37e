/*
 * Submits questionnaire answers together with device, living and registration details. invoke
 * copies DeviceInfo into a DeviceInfoDomain and bundles it with the other inputs. It then runs the
 * view model's personalInfoUseCase and hands each emitted result to PersonalInfoResultCollector,
 * which publishes it to authScreenLiveData.
 */
package com.bank

import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.QuestionnairePersonalInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import java.util.LinkedHashMap

internal class SendPersonalInfoAction(
    private val viewModel: QuestionnaireViewModel,
    private val info: DeviceInfo,
    private val answers: LinkedHashMap<*, *>,
    private val livingInfo: LivingInfoDomain,
    private val registrationInfo: RegistrationInfoDomain,
) {

    /**
     * Must be called from a coroutine. The answers map is passed on as it is, without being
     * rebuilt.
     */
    suspend fun invoke() {
        // Most device fields come straight from DeviceInfo, but osName is fixed to Android, and
        // deviceIMEI and deviceUDID are sent as empty strings.
        val questionnairePersonalInfoDomain = QuestionnairePersonalInfoDomain(
            deviceInfoDomain = DeviceInfoDomain(
                deviceType = info.deviceType,
                img = info.img,
                currency = info.currency,
                language = info.language,
                deviceName = info.deviceName,
                model = info.model,
                osName = "Android",
                osVersion = info.osVersion,
                appVersion = info.appVersion,
                screenSize = info.screenSize,
                connectType = info.connectType,
                deviceIMEI = "",
                deviceUDID = "",
                wifiName = info.wifiName,
                audioType = info.audioType,
                batteryLevel = info.batteryLevel,
                hasWatch = info.hasWatch,
                watchModel = info.watchModel,
                localTime = info.localTime,
                has3dTouch = info.has3dTouch,
                biometricsType = info.biometricsType,
                ip = info.ip,
                isVPN = info.isVPN,
                dateTimeStamp = info.dateTimeStamp,
                deviceIdConst = info.deviceIdConst,
            ),
            answers = answers,
            livingInfo = livingInfo,
            registrationInfo = registrationInfo
        )

        viewModel
            .personalInfoUseCase(questionnairePersonalInfoDomain)
            .collectEach(PersonalInfoResultCollector(viewModel))
    }
}
