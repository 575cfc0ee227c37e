/*
 * Declares the app's HTTP endpoints as one Retrofit interface, which Retrofit turns into a working
 * client at runtime. Each member's annotations set the verb, a path relative to the base URL, and
 * how each argument travels: as a JSON body through the configured converter, a form field, a
 * query parameter or a path segment. Members returning a model type throw HttpException on a
 * non-2xx reply and IOException on a transport failure. The four members returning Response<T>
 * hand the status and error body to the caller instead. The interface keeps no state and enforces
 * no call order, and several paths, info_screen above all, are shared by members that differ only
 * in their declared body or response type.
 */
package com.bank.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import com.bank.data.network.model.account.AccountsForCardBody
import com.bank.data.network.model.account.GetAccountResponse
import com.bank.data.network.model.account.GetAccountsForCardListResponse
import com.bank.data.network.model.account.GetAttachedCardsResponse
import com.bank.data.network.model.account.SetAccountBlockedStatusRequest
import com.bank.data.network.model.address.CitiesRequest
import com.bank.data.network.model.address.CitiesResponse
import com.bank.data.network.model.address.StreetTypesResponse
import com.bank.data.network.model.address_book.CityResponse
import com.bank.data.network.model.address_book.CityTypeResponse
import com.bank.data.network.model.address_book.DistrictResponse
import com.bank.data.network.model.alias.AliasManagmentBody
import com.bank.data.network.model.alias.AliasManagmentResponse
import com.bank.data.network.model.atms.GetAtmsResponse
import com.bank.data.network.model.auth.AccessTokenResponse
import com.bank.data.network.model.auth.AuthResendOtpRequest
import com.bank.data.network.model.auth.AuthResponse
import com.bank.data.network.model.auth.AuthSelectCardRequest
import com.bank.data.network.model.auth.AuthSendOtpRequest
import com.bank.data.network.model.auth.AuthSendPhoneRequest
import com.bank.data.network.model.auth.AuthValidatePinRequest
import com.bank.data.network.model.auth.DiyaAviableRequest
import com.bank.data.network.model.auth.GetAccessTokenRequest
import com.bank.data.network.model.auth.MultiPhotoRequest
import com.bank.data.network.model.auth.PasswordSignInRequest
import com.bank.data.network.model.auth.SelectAuthenticationMethodPreviewRequest
import com.bank.data.network.model.auth.SignInRequest
import com.bank.data.network.model.bankinfo.BankInfoResponse
import com.bank.data.network.model.base.SuccessResponse
import com.bank.data.network.model.branches.BranchesAndAtmsRequest
import com.bank.data.network.model.branches.GetBranchesResponse
import com.bank.data.network.model.card.ActivateCardResponse
import com.bank.data.network.model.card.CardSkinsBody
import com.bank.data.network.model.card.CardSkinsResponse
import com.bank.data.network.model.card.ChangeCardPinRequest
import com.bank.data.network.model.card.ChangeCardPinResponse
import com.bank.data.network.model.card.DeclarationResponse
import com.bank.data.network.model.card.GetCardResponse
import com.bank.data.network.model.card.GetCvvResponse
import com.bank.data.network.model.card.GetCvvSettingsResponse
import com.bank.data.network.model.card.GetLimitsCardResponse
import com.bank.data.network.model.card.GetSwiftRequisitesResponse
import com.bank.data.network.model.card.NextPaymentTextResponse
import com.bank.data.network.model.card.OpenCardRequest
import com.bank.data.network.model.card.OpenCardResponse
import com.bank.data.network.model.card.OrderCardResponse
import com.bank.data.network.model.card.OrderCardStatusResponse
import com.bank.data.network.model.card.SetCardSkinBody
import com.bank.data.network.model.card.SetCardSkinResponse
import com.bank.data.network.model.card.SetCurrencyForCardRequest
import com.bank.data.network.model.card.SetCurrencyForCardResponse
import com.bank.data.network.model.card.SetCvvSettingsRequest
import com.bank.data.network.model.card.SetCvvSettingsResponse
import com.bank.data.network.model.card.SetLimitsCardRequest
import com.bank.data.network.model.card.SetLimitsCardResponse
import com.bank.data.network.model.card.SetMainCardResponse
import com.bank.data.network.model.card.SetStatusForCardRequest
import com.bank.data.network.model.card.SetStatusForCardResponse
import com.bank.data.network.model.cashback.CashbackInfoResponse
import com.bank.data.network.model.cashback.CashbackStatementsResponse
import com.bank.data.network.model.cashback.CharityCategoryRequest
import com.bank.data.network.model.cashback.ChoiceCategoryListRequest
import com.bank.data.network.model.cashback.ChoiceCategoryListResponse
import com.bank.data.network.model.cashback.GetLoyaltyInfoResponse
import com.bank.data.network.model.cashback.GetLoyaltyRequest
import com.bank.data.network.model.cashback.GetPeriodCategoriesRequest
import com.bank.data.network.model.cashback.GetPeriodCategoriesResponse
import com.bank.data.network.model.cashback.SetCashbackCategoriesRequest
import com.bank.data.network.model.cashback.WithDrawCashbackRequest
import com.bank.data.network.model.cashback.WithdrawFeeResponse
import com.bank.data.network.model.cashcredit.CashCreditRequestBody
import com.bank.data.network.model.cashcredit.CashCreditResponse
import com.bank.data.network.model.cashcredit.CreditProductsRequestBody
import com.bank.data.network.model.cashcredit.CreditProductsResponse
import com.bank.data.network.model.confirm3ds.Confirm3dsRequest
import com.bank.data.network.model.confirm3ds.Confirm3dsResponse
import com.bank.data.network.model.confirm_payment.ConfirmPaymentResponse
import com.bank.data.network.model.confirm_payment.OtpRequest
import com.bank.data.network.model.confirm_payment.PinRequest
import com.bank.data.network.model.contract.GetContractResponse
import com.bank.data.network.model.credit.ChangeCreditLimitDownRequest
import com.bank.data.network.model.credit.ChangeCreditLimitDownResponse
import com.bank.data.network.model.credit.CreditMarketingInfoResponse
import com.bank.data.network.model.credit.GetCreditsResponse
import com.bank.data.network.model.credit.InfoRequest
import com.bank.data.network.model.credit.InstallmentModelsRequest
import com.bank.data.network.model.credit.InstallmentModulesResponse
import com.bank.data.network.model.credit.OpenInstallmentRequest
import com.bank.data.network.model.credit.OpenInstallmentResponse
import com.bank.data.network.model.credit.PayCreditRequest
import com.bank.data.network.model.credit.PayCreditResponse
import com.bank.data.network.model.credit.RedistributeLimitsRequest
import com.bank.data.network.model.deposit.BrokenDepositResponse
import com.bank.data.network.model.deposit.CheckDepoActionRequest
import com.bank.data.network.model.deposit.CheckDepoActionResponse
import com.bank.data.network.model.deposit.CheckPromoCodeResponse
import com.bank.data.network.model.deposit.DepoCredoGetSendersRequest
import com.bank.data.network.model.deposit.GetCalculatorMatchedModelsResponse
import com.bank.data.network.model.deposit.GetCalculatorModelsResponse
import com.bank.data.network.model.deposit.GetDepositsProductsResponse
import com.bank.data.network.model.deposit.GetDepositsResponse
import com.bank.data.network.model.deposit.InterestRateResponse
import com.bank.data.network.model.deposit.OpenNewDepositResponse
import com.bank.data.network.model.deposit.SendReplenishmentRequest
import com.bank.data.network.model.deposit.SendReplenishmentResponse
import com.bank.data.network.model.deposit.SetProlongationRequest
import com.bank.data.network.model.deposit.SetProlongationResponse
import com.bank.data.network.model.deposit.WithdrawAmountRequest
import com.bank.data.network.model.design.GetDesignResponse
import com.bank.data.network.model.get_call_date.TimeCallResponse
import com.bank.data.network.model.gpay.TokenRefResponse
import com.bank.data.network.model.gpay.WalletDataRequest
import com.bank.data.network.model.gpay.WalletDataResponse
import com.bank.data.network.model.iban.CheckIbanResponse
import com.bank.data.network.model.iban.IbanLastPaymentsInfoResponse
import com.bank.data.network.model.iban.OkpoRequest
import com.bank.data.network.model.limits.IncreaseCreditLimitBody
import com.bank.data.network.model.limits.IncreaseCreditLimitResponse
import com.bank.data.network.model.limits.LimitsResponse
import com.bank.data.network.model.madeinukraine.GetMadeInUkrRequest
import com.bank.data.network.model.madeinukraine.GetMadeInUkrResponse
import com.bank.data.network.model.madeinukraine.MadeInUkraineSetFlagRequest
import com.bank.data.network.model.messenger.GetListMessengerResponse
import com.bank.data.network.model.messenger.GetMainMessengerResponse
import com.bank.data.network.model.messenger.MainMessengerBody
import com.bank.data.network.model.messenger.SetMainMessengerResponse
import com.bank.data.network.model.moreproducts.MoreProductsResponse
import com.bank.data.network.model.notification.ClickedButtonBody
import com.bank.data.network.model.notification.MarketingNotificationResponse
import com.bank.data.network.model.notification.MarketingNotificationsCountResponse
import com.bank.data.network.model.notification.MarketingNotificationsListRequestBody
import com.bank.data.network.model.notification.MarketingNotificationsListResponse
import com.bank.data.network.model.notification.MessageByIdBody
import com.bank.data.network.model.onboarding.AcceptRequest
import com.bank.data.network.model.onboarding.AuthSendEmailRequest
import com.bank.data.network.model.onboarding.AuthSendTaxIdRequest
import com.bank.data.network.model.onboarding.CallTimeRequest
import com.bank.data.network.model.onboarding.CheckBoxRequest
import com.bank.data.network.model.onboarding.ContactDataRequest
import com.bank.data.network.model.onboarding.LocationRequest
import com.bank.data.network.model.onboarding.QuestionnairePersonalInfoRequest
import com.bank.data.network.model.onboarding.SelectAuthDocRequest
import com.bank.data.network.model.onboarding.SelectIdentificationMethodRequest
import com.bank.data.network.model.onboarding.SendCertPubKeyRequest
import com.bank.data.network.model.onboarding.SendPhotoDocumentRequest
import com.bank.data.network.model.onboarding.SendSelfieRequest
import com.bank.data.network.model.onboarding.SendSignCertificatesRequest
import com.bank.data.network.model.onboarding.SendSignCurrencyPdfRequest
import com.bank.data.network.model.onboarding.SourcesOfRevenueRequest
import com.bank.data.network.model.onboarding.TaxResidencyRequest
import com.bank.data.network.model.onboarding.WorkInfoInfoRequest
import com.bank.data.network.model.onboarding.YourPositionRequest
import com.bank.data.network.model.onboarding.YourWorkInfoRequest
import com.bank.data.network.model.onboarding_progress.GetOnboardingProgressResponse
import com.bank.data.network.model.opencreditcard.OpenCreditCardCrsCheckBody
import com.bank.data.network.model.opencreditcard.OpenCreditCardGetActualStepBody
import com.bank.data.network.model.opencreditcard.OpenCreditCardGetActualStepResponse
import com.bank.data.network.model.oranta.CardInfoByGuIdRequestBody
import com.bank.data.network.model.oranta.CardInfoByGuIdResponse
import com.bank.data.network.model.p2p.GetPaymentRequestTokenResponse
import com.bank.data.network.model.p2p.GetStructuredDescriptionResponse
import com.bank.data.network.model.p2p.P2pGetFeeRequest
import com.bank.data.network.model.p2p.P2pGetFeeResponse
import com.bank.data.network.model.p2p.P2pGetPaymentCardByPhoneResponse
import com.bank.data.network.model.p2p.P2pGetSendersRequest
import com.bank.data.network.model.p2p.P2pGetSendersResponse
import com.bank.data.network.model.p2p.StructuredDescriptionFieldSetBody
import com.bank.data.network.model.profile.GetProfileResponse
import com.bank.data.network.model.profile.LogoutProfileResponse
import com.bank.data.network.model.profile.SetPushEnableRequest
import com.bank.data.network.model.profile.UserRegionBody
import com.bank.data.network.model.profile.VisibleByOtherUsersBody
import com.bank.data.network.model.promo.PromoRequest
import com.bank.data.network.model.promo.PromoScreensInfoResponse
import com.bank.data.network.model.publickey.GetPublicKeyResponse
import com.bank.data.network.model.push.MobilePushRequestBody
import com.bank.data.network.model.rates.GetRatesResponse
import com.bank.data.network.model.referral.ReferralContactsRequestBody
import com.bank.data.network.model.referral.ReferralInfoContactsResponse
import com.bank.data.network.model.referral.ReferralInfoRequestBody
import com.bank.data.network.model.referral.ReferralInfoResponse
import com.bank.data.network.model.referral.ReferralRequestBody
import com.bank.data.network.model.referral.ReferralSmsResponse
import com.bank.data.network.model.reidentification.CheckDiyaDocumentsRequest
import com.bank.data.network.model.reidentification.CheckReIdentificationStatusRequest
import com.bank.data.network.model.reidentification.CreateReIdentificationTaskRequest
import com.bank.data.network.model.reidentification.MultiSelfiesRequest
import com.bank.data.network.model.reidentification.OpenDiyaDeepLinkRequest
import com.bank.data.network.model.reidentification.PersonalInfoRequest
import com.bank.data.network.model.reidentification.SignedPdfRequest
import com.bank.data.network.model.reidentification.WorkInfoReidentRequest
import com.bank.data.network.model.rename.RenameEntityRequest
import com.bank.data.network.model.statements.StatementsResponse
import com.bank.data.network.model.tariffs.GetTariffInfoResponse
import com.bank.data.network.model.tariffs.GetTariffsResponse
import com.bank.data.network.model.templates.GetTemplateByPaymentRepeatRequest
import com.bank.data.network.model.templates.GetTemplateByPaymentRepeatResponse
import com.bank.data.network.model.templates.SaveTemplateRequest
import com.bank.data.network.model.templates.TemplateIdBody
import com.bank.data.network.model.templates.TemplatesResponse
import com.bank.data.network.model.topupcardoraccount.TopUpCardOrAccountFeeResponse
import com.bank.data.network.model.topupcardoraccount.TopUpCardOrAccountRequest
import com.bank.data.network.model.topupphone.TopUpPhoneFeeResponse
import com.bank.data.network.model.topupphone.TopUpPhoneInfoResponse
import com.bank.data.network.model.topupphone.TopUpPhonePaymentResponse
import com.bank.data.network.model.topupphone.TopUpPhoneRequest
import com.bank.data.network.model.tranferfromanycard.AddTransferFromAnyCardRequest
import com.bank.data.network.model.tranferfromanycard.AddTransferFromAnyCardResponse
import com.bank.data.network.model.tranferfromanycard.CheckTransferFromOtherCardRequest
import com.bank.data.network.model.tranferfromanycard.CheckTransferFromOtherCardResponse
import com.bank.data.network.model.tranferfromanycard.PerformerTransferFromOtherCardRequest
import com.bank.data.network.model.tranferfromanycard.PerformerTransferFromOtherCardResponse
import com.bank.data.network.model.tranferfromanycard.StartTransferWithCardOtherBankRequest
import com.bank.data.network.model.tranferfromanycard.StartTransferWithCardOtherBankResponse
import com.bank.data.network.model.tranferfromanycard.TransferStatusRequest
import com.bank.data.network.model.tranferfromanycard.TransferStatusResponse
import com.bank.data.network.model.transactions.GetTransactionDetailsRequest
import com.bank.data.network.model.transactions.StatementsGroupsResponse
import com.bank.data.network.model.transactions.TransactionAccountResponse
import com.bank.data.network.model.transactions.TransactionCardResponse
import com.bank.data.network.model.transactions.TransactionDetailResponse
import com.bank.data.network.model.transactions.TransactionFilterBody
import com.bank.data.network.model.transactions.TransactionPaymentReceiptRequest
import com.bank.data.network.model.transactions.TransactionPaymentReceiptResponse
import com.bank.data.network.model.utilities.CheckPayResponse
import com.bank.data.network.model.utilities.CommunalCheckFeeRequest
import com.bank.data.network.model.utilities.CommunalCheckFeeResponse
import com.bank.data.network.model.utilities.CommunalCheckRequest
import com.bank.data.network.model.utilities.CommunalPayListRequest
import com.bank.data.network.model.utilities.CommunalPayRequest
import com.bank.data.network.model.utilities.CommunalPaymentHistoryRequest
import com.bank.data.network.model.utilities.CommunalPaymentHistoryResponse
import com.bank.data.network.model.utilities.GetAutocompleteResponse
import com.bank.data.network.model.utilities.GetUtilitiesAccountResponse
import com.bank.data.network.model.utilities.GetUtilitiesCategoriesResponse
import com.bank.data.network.model.utilities.GetUtilityRegionsResponse

/**
 * Every path below is written without a leading slash, so Retrofit resolves it against the path of
 * the base URL, which therefore has to end in '/'. A path given a leading slash would instead
 * start from the host root and drop that base path.
 */
interface NetworkApi {

    // ================================================================
    // 1. АВТОРИЗАЦИЯ И РЕГИСТРАЦИЯ (AUTHORIZATION)
    // ================================================================

    @POST("authorization/challenge_token")
    suspend fun getAccessTokenRequest(
        @Body getAccessTokenRequest: GetAccessTokenRequest
    ): AccessTokenResponse

    @FormUrlEncoded
    @POST("authorization/rollback")
    suspend fun rollBack(
        @Field("login") userPhone: String
    ): AuthResponse

    /**
     * Serializes AuthSendPhoneRequest as the JSON body through the converter configured on
     * Retrofit. Like most members in this block it returns AuthResponse, so one model type carries
     * the server's answer to every authorization step, and callers branch on its contents rather
     * than on the method they called.
     */
    @POST("authorization/register_v2")
    suspend fun authSendPhone(
        @Body body: AuthSendPhoneRequest
    ): AuthResponse

    /**
     * Shares AuthSendOtpRequest with authSendOtpOnboard; the two differ only in endpoint
     * (validateOtp versus validate_otp_onboarding). Picking the method is therefore what decides
     * which server-side validation the same payload reaches.
     */
    @POST("authorization/validateOtp")
    suspend fun authSendOtp(
        @Body body: AuthSendOtpRequest
    ): AuthResponse

    @POST("authorization/validate_otp_onboarding")
    suspend fun authSendOtpOnboard(
        @Body body: AuthSendOtpRequest
    ): AuthResponse

    /**
     * Unlike authResendOtp, which takes the same AuthResendOtpRequest, this onboarding resend
     * returns SuccessResponse rather than AuthResponse, so its reply cannot be passed to code that
     * expects an AuthResponse.
     */
    @POST("authorization/resend_otp_onboarding")
    suspend fun authResendOtpOnboard(
        @Body body: AuthResendOtpRequest
    ): SuccessResponse

    /**
     * Resend nested below the validateOtp path as resend_v2; it answers with a full AuthResponse.
     */
    @POST("authorization/validateOtp/resend_v2")
    suspend fun authResendOtp(
        @Body body: AuthResendOtpRequest
    ): AuthResponse

    /**
     * Posts the tax id step as JSON and returns AuthResponse; a non-2xx reply is raised as
     * HttpException before any model is built.
     */
    @POST("authorization/taxId")
    suspend fun authSendTaxId(
        @Body body: AuthSendTaxIdRequest
    ): AuthResponse

    /**
     * Email step of the same flow; the body type comes from the onboarding model package although
     * the path is under authorization.
     */
    @POST("authorization/email")
    suspend fun authSendEmail(
        @Body body: AuthSendEmailRequest
    ): AuthResponse

    /**
     * Sends the chosen identification method as a SelectIdentificationMethodRequest JSON body to
     * authorization/select_identification.
     */
    @POST("authorization/select_identification")
    suspend fun authSelectIdentificationMethod(
        @Body body: SelectIdentificationMethodRequest
    ): AuthResponse

    /**
     * Performs the POST to authorization/password_sign_in with the given request and suspends
     * until the AuthResponse is parsed.
     */
    @POST("authorization/password_sign_in")
    suspend fun onSignPasswordSuccess(
        @Body passwordSignInRequest: PasswordSignInRequest
    ): AuthResponse

    /**
     * Validates a PIN entered during authorization; the outcome arrives in AuthResponse, the same
     * model as the other steps.
     */
    @POST("authorization/validatePin")
    suspend fun authValidatePin(
        @Body body: AuthValidatePinRequest
    ): AuthResponse

    /**
     * Carries no parameters, so Retrofit sends this POST with an empty request body and the only
     * input is the path itself.
     */
    @POST("authorization/preview_signed_udbo")
    suspend fun acceptPdfUdbo(): AuthResponse

    /**
     * Posts DiyaAviableRequest to authorization/diya_availability.
     * reidentification/diya_availability is a separate endpoint, reached through
     * handleDiyaDeeplinkResult with a different body type.
     */
    @POST("authorization/diya_availability")
    suspend fun openDiyaStatus(@Body body: DiyaAviableRequest): AuthResponse

    /**
     * Sends the selected card as AuthSelectCardRequest; the response is again an AuthResponse.
     */
    @POST("authorization/selectCard")
    suspend fun authSelectCard(
        @Body body: AuthSelectCardRequest
    ): AuthResponse

    /**
     * Posts SelectAuthenticationMethodPreviewRequest to selectAuthenticationMethodPreview, a
     * different endpoint from selectAuthenticationMethod, which sendSelectAuthDoc uses.
     */
    @POST("authorization/selectAuthenticationMethodPreview")
    suspend fun submitSwitches(
       @Body request: SelectAuthenticationMethodPreviewRequest
    ): AuthResponse

   /**
    * The cardId argument goes out as the form field id to select_loan_product. An empty string
    * would still be sent as id=, since only null fields are left out of a form body.
    */
   @FormUrlEncoded
   @POST("authorization/select_loan_product")
   suspend fun sendSelectCardProduct(
       @Field("id") cardId: String
   ): AuthResponse

   /**
    * Posts MultiPhotoRequest to selfie_liveness. sendSelfieDocument posts its own
    * SendSelfieRequest to authorization/selfie, and sendMultiSelfies uses the reidentification
    * counterpart with another body type.
    */
   @POST("authorization/selfie_liveness")
   suspend fun sendMultiPhoto(
       @Body body: MultiPhotoRequest
   ): AuthResponse

   @POST("authorization/selfie")
   suspend fun sendSelfieDocument(
       @Body body: SendSelfieRequest
   ): AuthResponse

   @POST("authorization/uploadDocuments")
   suspend fun sendPhotoDocument(
       @Body body: SendPhotoDocumentRequest
   ): AuthResponse

   /**
    * Body-less POST to diya_client_callback; as with the other parameterless POSTs, Retrofit
    * supplies an empty body.
    */
   @POST("authorization/diya_client_callback")
   suspend fun diyaCallBack(): AuthResponse


   /**
    * Sends SelectAuthDocRequest to selectAuthenticationMethod and returns AuthResponse.
    */
   @POST("authorization/selectAuthenticationMethod")
   suspend fun sendSelectAuthDoc(
       @Body body: SelectAuthDocRequest
   ): AuthResponse

   /**
    * Posts AcceptRequest to product_passport/accept.
    */
   @POST("authorization/product_passport/accept")
   suspend fun sendDocUrl(
       @Body body: AcceptRequest
   ): AuthResponse

   /**
    * Posts SendSignCertificatesRequest to sign_documents. sendSignDocument below targets
    * add_graphic_sign with a SendCertPubKeyRequest body, so the two signing calls are not
    * interchangeable.
    */
   @POST("authorization/sign_documents")
   suspend fun sendSignCertificates(
       @Body body: SendSignCertificatesRequest
   ): AuthResponse

   @POST("authorization/add_graphic_sign")
   suspend fun sendSignDocument(
       @Body body: SendCertPubKeyRequest
   ): AuthResponse

   /**
    * Form-encodes three fields. error is typed Any?, and Retrofit turns a non-null value into text
    * with its toString(). A null error or data is left out of the body entirely, so status "done"
    * with both others null sends only status=done.
    */
   @FormUrlEncoded
   @POST("authorization/video_identification/finished")
   suspend fun sendFinishedStatus(
       @Field("status") finishedStatus: String,
       @Field("message") error: Any?,
       @Field("data") data: String?,
   ): AuthResponse


   /**
    * The limit is passed as a String and written verbatim, so formatting is the caller's choice;
    * "15000" becomes expected_credit_limit=15000 in the form body.
    */
   @FormUrlEncoded
   @POST("authorization/expected_credit_limit")
   suspend fun sendExpectCreditLimit(
       @Field("expected_credit_limit") creditLimit: String,
   ): AuthResponse


   /**
    * Declared without a return type, so the method returns Unit and Retrofit discards the response
    * body; a non-2xx status still throws HttpException.
    */
   @FormUrlEncoded
   @POST("authorization/video_identification/status")
   suspend fun sendStatus(
       @Field("status") status: String
   )


    /**
     * Posts LocationRequest to authorization/location and returns AuthResponse.
     */
    @POST("authorization/location")
   suspend fun sendLocationInfo(
       @Body body: LocationRequest
   ): AuthResponse

   /**
    * Questionnaire page for personal details. This and the following questionnaire calls each post
    * one page as its own JSON body type and return AuthResponse.
    */
   @POST("authorization/questionnaire/personal_info")
   suspend fun sendQuestionnairePersonalInfo(
       @Body body: QuestionnairePersonalInfoRequest
   ): AuthResponse

   /**
    * Sends CheckBoxRequest to questionnaire/check_box_categories.
    */
   @POST("authorization/questionnaire/check_box_categories")
   suspend fun sendCheckBoxInfo(
       @Body body: CheckBoxRequest
   ): AuthResponse

   /**
    * Sends TaxResidencyRequest to questionnaire/tax_residency_info.
    */
   @POST("authorization/questionnaire/tax_residency_info")
   suspend fun sendTaxResidencyInfo(
       @Body body: TaxResidencyRequest
   ): AuthResponse

   /**
    * Contact persons sit directly under authorization rather than under questionnaire, unlike the
    * neighbouring pages.
    */
   @POST("authorization/contact_persons")
   suspend fun sendContactData(
       @Body body: ContactDataRequest
   ): AuthResponse

   /**
    * Sends SourcesOfRevenueRequest to questionnaire/sources_of_revenue.
    */
   @POST("authorization/questionnaire/sources_of_revenue")
   suspend fun sendSourcesOfRevenueInfo(
       @Body body: SourcesOfRevenueRequest
   ): AuthResponse

   /**
    * sendWorkInfo is overloaded. This version takes WorkInfoInfoRequest and posts to
    * questionnaire/work_info, while the one taking WorkInfoReidentRequest posts to
    * reidentification/work_info. Kotlin picks the overload from the argument's static type, so
    * changing a caller's request type silently changes the endpoint it reaches.
    */
   @POST("authorization/questionnaire/work_info")
   suspend fun sendWorkInfo(
       @Body body: WorkInfoInfoRequest
   ): AuthResponse

   /**
    * Sends YourPositionRequest to questionnaire/your_position.
    */
   @POST("authorization/questionnaire/your_position")
   suspend fun sendYourPositionInfo(
       @Body body: YourPositionRequest
   ): AuthResponse

   /**
    * Sends YourWorkInfoRequest to questionnaire/your_work_info, a separate page from work_info.
    */
   @POST("authorization/questionnaire/your_work_info")
   suspend fun sendYourWorkInfo(
       @Body body: YourWorkInfoRequest
   ): AuthResponse

    /**
     * Books a time through video_identification/book_date with CallTimeRequest as JSON;
     * getDataCall reads the timeslots for a date from a neighbouring path.
     */
    @POST("authorization/video_identification/book_date")
    suspend fun setCallSelectedTime(
        @Body body: CallTimeRequest
    ): AuthResponse

    /**
     * Plain GET with no parameters to authorization/needToCall. getNeedCall reaches
     * need_to_call_screen, a different path, and returns the same AuthResponse type.
     */
    @GET("authorization/needToCall")
    suspend fun sendNeedToCall(): AuthResponse

    /**
     * Body-less POST to onboarding_timed_out returning AuthResponse.
     */
    @POST("authorization/onboarding_timed_out")
    suspend fun repeatVideoTimeOut(): AuthResponse

    /**
     * Body-less POST to video_identification/retry_video.
     */
    @POST("authorization/video_identification/retry_video")
    suspend fun sendRetryStatus(): AuthResponse

    /**
     * Body-less POST to re_photo_documents.
     */
    @POST("authorization/re_photo_documents")
    suspend fun rePhotoDocument(): AuthResponse

    /**
     * Unlike password_sign_in, this sign-in returns SuccessResponse rather than AuthResponse.
     */
    @POST("authorization/sign_in")
    suspend fun signIn(
        @Body request: SignInRequest
    ): SuccessResponse

    /**
     * City search posts CitiesRequest as JSON, so the search input lives in the body instead of
     * the URL.
     */
    @POST("authorization/tool_services/find_address_by_city")
    suspend fun getCities(@Body request: CitiesRequest): CitiesResponse

    /**
     * Parameterless GET for street types.
     */
    @GET("authorization/tool_services/street_type")
    suspend fun getStreetTypes(): StreetTypesResponse

    /**
     * Retrofit binds by the placeholder name in the annotation, not by the Kotlin parameter name,
     * so regionId fills {state_id} here. The value is URL-encoded before substitution.
     */
    @GET("authorization/tool_services/regions/{state_id}")
    suspend fun getDistrict(
        @Path("state_id") regionId: String
    ): DistrictResponse

    /**
     * Same placeholder, state_id, this time filled from districtId.
     */
    @GET("authorization/tool_services/cities/types/{state_id}")
    suspend fun getCityTypes(
        @Path("state_id") districtId: String
    ): CityTypeResponse

    @GET("authorization/tool_services/cities/{state_id}/regions/{region_id}/city_types/{city_type_id}")
    suspend fun getCity(
        @Path("state_id") regionId: String,
        @Path("region_id") districtId: String?,
        @Path("city_type_id") city_type_id: String?
    ): CityResponse


    // ================================================================
    // 2. ОНБОРДИНГ (ONBOARDING)
    // ================================================================


    @GET("need_to_call_screen")
    suspend fun getNeedCall(): AuthResponse

    /**
     * Uses the same P2pGetSendersRequest and P2pGetSendersResponse types as p2pGetSenders, but
     * posts to exchange/prepare instead of transfer/prepare.
     */
    @POST("exchange/prepare")
    suspend fun exchangeGetSenders(
        @Body body: P2pGetSendersRequest
    ): P2pGetSendersResponse

    /**
     * Form-encodes the date as text; its format is set entirely by the caller, since no conversion
     * happens here.
     */
    @FormUrlEncoded
    @POST("authorization/video_identification/timeslots")
    suspend fun getDataCall(
        @Field("date") date: String
    ): TimeCallResponse


    // ================================================================
    // 3. РЕИДЕНТИФИКАЦИЯ 
    // ================================================================


   @POST("reidentification/diya_availability")
   suspend fun handleDiyaDeeplinkResult(
       @Body request: OpenDiyaDeepLinkRequest
   ): AuthResponse

   /**
    * Posts CheckDiyaDocumentsRequest to reidentification/launch_diya and returns AuthResponse, the
    * same model the authorization flow uses.
    */
   @POST("reidentification/launch_diya")
   suspend fun checkDiyaDocumnetsStatus(
       @Body checkDiyaDocumentsRequest: CheckDiyaDocumentsRequest
   ): AuthResponse

   /**
    * Posts CreateReIdentificationTaskRequest to the reidentification root path; the other
    * reidentification calls address sub-paths beneath it.
    */
   @POST("reidentification")
   suspend fun createReIndentificationTask(
       @Body request: CreateReIdentificationTaskRequest
   ): AuthResponse

   /**
    * Asks for status with CheckReIdentificationStatusRequest; the result comes back as
    * AuthResponse.
    */
   @POST("reidentification/status")
   suspend fun checkReidentificationStatus(
       @Body checkReidentRequest: CheckReIdentificationStatusRequest
   ): AuthResponse

   /**
    * Reidentification counterpart of the personal info page, with its own PersonalInfoRequest
    * body.
    */
   @POST("reidentification/personal_info")
   suspend fun sendPersonalInfo(
       @Body personalInfoRequest: PersonalInfoRequest
   ): AuthResponse



   /**
    * Overload of sendWorkInfo, selected by the WorkInfoReidentRequest argument type; it reaches
    * reidentification/work_info rather than the onboarding questionnaire.
    */
   @POST("reidentification/work_info")
   suspend fun sendWorkInfo(
       @Body workInfoRequest: WorkInfoReidentRequest
   ): AuthResponse


   /**
    * Reidentification liveness selfies are posted as MultiSelfiesRequest; the authorization flow's
    * sendMultiPhoto uses a different body type.
    */
   @POST("reidentification/selfie_liveness")
   suspend fun sendMultiSelfies(
       @Body multiSelfiesRequest: MultiSelfiesRequest
   ): AuthResponse

   /**
    * Posts SignedPdfRequest to reidentification/sign_aggrement. The bare sign_aggrement path used
    * by sendSignCurrencyPdf is a different endpoint.
    */
   @POST("reidentification/sign_aggrement")
   suspend fun sendSignedPdf(
       @Body signedPdfRequest: SignedPdfRequest
   ): AuthResponse







    // ================================================================
    // 4. ПРОФИЛЬ И НАСТРОЙКИ
    // ================================================================

    @GET("profile")
    suspend fun getProfile(
        @Query("forceRenew") forceRenew: Boolean? = null
    ): GetProfileResponse

    /**
     * PUT with form encoding rather than JSON: the token goes out as the single field fcmToken.
     */
    @FormUrlEncoded
    @PUT("profile/fcmToken")
    suspend fun sendFcmToken(
        @Field("fcmToken") token: String
    ): SuccessResponse

    /**
     * The push setting is sent as JSON via POST, unlike the form-encoded PUTs used for the token
     * and the language.
     */
    @POST("profile/is_push")
    suspend fun setPushEnable(@Body request: SetPushEnableRequest): SuccessResponse

    /**
     * Logout is a GET with no parameters returning LogoutProfileResponse.
     */
    @GET("profile/logout")
    suspend fun logout(): LogoutProfileResponse

    /**
     * Has no return type, so Retrofit returns Unit and ignores the body. The caller learns only
     * success, or a thrown HttpException for a non-2xx status.
     */
    @GET("session")
    suspend fun getSession()

    /**
     * Also returns Unit: the reply body is discarded, and only success or a thrown exception
     * reaches the caller.
     */
    @POST("profile/region")
    suspend fun setUserRegion(
        @Body body: UserRegionBody
    )

    /**
     * Returns GetProfileResponse, the same model as getProfile, rather than a plain success flag.
     */
    @POST("profile/visible_by_other_users")
    suspend fun setIsVisibleByOtherUsers(
       @Body visibleByOtherUsersBody: VisibleByOtherUsersBody
    ): GetProfileResponse


    /**
     * The code is sent verbatim as the form field language on a PUT; no check of the code happens
     * here.
     */
    @FormUrlEncoded
    @PUT("profile/lang")
    suspend fun setLanguage(
        @Field("language") languageCode: String
    ): SuccessResponse


    /**
     * Reads messenger/main, while setMainMessenger writes to profile/messenger/main, a different
     * path.
     */
    @GET("messenger/main")
    suspend fun getMainMessenger(): GetMainMessengerResponse

    /**
     * Parameterless GET for the list of messengers.
     */
    @GET("messenger/list")
    suspend fun getMessengerList(): GetListMessengerResponse

    /**
     * Writes the choice with a PUT and a JSON MainMessengerBody.
     */
    @PUT("profile/messenger/main")
    suspend fun setMainMessenger(@Body mainMessengerBody: MainMessengerBody)
    : SetMainMessengerResponse

    /**
     * Posts MobilePushRequestBody to mobilePushCallback and returns SuccessResponse.
     */
    @POST("mobilePushCallback")
   suspend fun mobilePushCallback(
        @Body body: MobilePushRequestBody
    ): SuccessResponse

   /**
    * All six fields are non-null, so each is always sent. beginAmount is a Double written with its
    * toString(), so 5000.0 goes out as beginAmount=5000.0. Values of ten million or more switch to
    * exponent form: 10000000.0 becomes 1.0E7.
    */
   @FormUrlEncoded
   @POST("deposits/check_promo_code")
   suspend fun checkPromoCode(
       @Field("depositTypeID") depositTypeID: String,
       @Field("beginAmount") beginAmount: Double,
       @Field("currencyCode") currencyCode: String,
       @Field("beginDate") beginDate: String,
       @Field("endDate") endDate: String,
       @Field("promoCode") promoCode: String,
   ): CheckPromoCodeResponse

   /**
    * The rate type is a query parameter on GET bankInfo/rates and is passed as given.
    */
   @GET("bankInfo/rates")
   suspend fun getRates(
       @Query("type") type: String
   ): GetRatesResponse

   /**
    * Form-encoded deposit opening. accountFrom, promoCode and email are nullable and are left out
    * of the body when null. amount follows Double.toString, so 1500.5 gives amount=1500.5, and
    * isCrsNoresUSAUA is written as true or false.
    */
   @FormUrlEncoded
   @POST("deposits/open")
   suspend fun openNewDeposit(
       @Field("accountBody") accountBody: String,
       @Field("accountInterest") accountInterest: String,
       @Field("accountFrom") accountFrom: String?,
       @Field("amount") amount: Double,
       @Field("currencyCode") currencyCode: String,
       @Field("term") term: String,
       @Field("typeId") typeId: String,
       @Field("promoCode") promoCode: String?,
       @Field("email") email: String?,
       @Field("isCrsNoresUSAUA") isCrsNoresUSAUA: Boolean,
   ): OpenNewDepositResponse



   /**
    * getAtms and getBranches post the same BranchesAndAtmsRequest body to different bankInfo paths
    * and parse different response types.
    */
   @POST("bankInfo/atms")
   suspend fun getAtms(
       @Body body: BranchesAndAtmsRequest
   ): GetAtmsResponse

   /**
    * Branch counterpart of getAtms, parsed into GetBranchesResponse.
    */
   @POST("bankInfo/branches")
   suspend fun getBranches(
        @Body body: BranchesAndAtmsRequest
   ): GetBranchesResponse


    // ================================================================
    // 5. АНКЕТЫ 
    // ================================================================


    @POST("loans/card_open")
    suspend fun openCreditCardGetActualStep(
        @Body body: OpenCreditCardGetActualStepBody
    ): OpenCreditCardGetActualStepResponse


    /**
     * Posts OpenCreditCardCrsCheckBody to loans/crs_check and returns only SuccessResponse.
     */
    @POST("loans/crs_check")
    suspend fun crsCheck(
        @Body body: OpenCreditCardCrsCheckBody
    ): SuccessResponse


    /**
     * POST to loans/cash with CashCreditRequestBody. getCashCreditCalculatorModels also parses
     * into CashCreditResponse, although it reaches credits/calculator_models by GET.
     */
    @POST("loans/cash")
   suspend fun getActualOpenCashCreditStep(
       @Body body: CashCreditRequestBody): CashCreditResponse

    /**
     * A null productID leaves the query parameter out entirely rather than sending an empty value.
     */
    @GET("credits/calculator_models")
    suspend fun getCashCreditCalculatorModels(
        @Query("productID") productID: String?
    ): CashCreditResponse

    /**
     * One of many members posting to info_screen. The server sees only the request, so the body's
     * contents decide what comes back. The declared type, here CashbackInfoResponse, only decides
     * how the converter parses the reply, so a caller must send a request whose answer fits this
     * model.
     */
    @POST("info_screen")
    suspend fun getInfoDetails(
        @Body request: InfoRequest
    ): CashbackInfoResponse

    /**
     * Parameterless GET for the deposit list.
     */
    @GET("deposits")
    suspend fun getDeposits(): GetDepositsResponse

    /**
     * PUT with no body parameter: Retrofit sends an empty body, and the deposit is identified only
     * by the {id} path segment.
     */
    @PUT("deposits/{id}/broken")
    suspend fun brokenDeposit(
        @Path("id") depositsId: String
    ): BrokenDepositResponse

    /**
     * A null productID omits the query parameter; the reply parses into
     * GetCalculatorModelsResponse.
     */
    @GET("deposits/calculator_models")
    suspend fun getCalculatorModels(
        @Query("productID") productID: String?
    ): GetCalculatorModelsResponse

    /**
     * All four query parameters are non-null and always present. The Int ones are written as
     * decimal text, so depositLength = 12 and isBreak = 1 give depositLength=12 and isBreak=1 in
     * the URL.
     */
    @GET("deposits/find_calculator_models")
    suspend fun getCalculatorMatchedModels(
        @Query("currency") currency: String,
        @Query("depositLength") depositLength: Int,
        @Query("isBreak") isBreak: Int,
        @Query("procentInEndPeriod") procentInEndPeriod: Int
    ): GetCalculatorMatchedModelsResponse

    /**
     * Parameterless GET for deposit products.
     */
    @GET("deposits/products")
    suspend fun getDepositsProducts(): GetDepositsProductsResponse

    /**
     * Posts CheckDepoActionRequest to deposits/check_front_action.
     */
    @POST("deposits/check_front_action")
    suspend fun depoCheckAction(
        @Body body: CheckDepoActionRequest
    ): CheckDepoActionResponse

    /**
     * Parses into P2pGetSendersResponse, the same model as the transfer and exchange preparation
     * calls, though the request has its own DepoCredoGetSendersRequest type.
     */
    @POST("depocredo/prepare")
    suspend fun depoCredoGetSenders(
        @Body body: DepoCredoGetSendersRequest
    ): P2pGetSendersResponse

    /**
     * Parameterless GET for deposits/tariff_percent.
     */
    @GET("deposits/tariff_percent")
    suspend fun getInterestRates(): InterestRateResponse

    /**
     * Combines a path id with a JSON body on a PUT. The id must be non-null, since Retrofit
     * rejects null path values.
     */
    @PUT("deposits/{id}/setProlongationProperty")
    suspend fun setProlongation(
        @Path("id") depositsId: String,
        @Body body: SetProlongationRequest
    ): SetProlongationResponse

    /**
     * PUT to deposits/{id}/topup with the id in the path and SendReplenishmentRequest as JSON.
     */
    @PUT("deposits/{id}/topup")
    suspend fun sendDepositReplenishment(
        @Path("id") depositsId: String,
        @Body body: SendReplenishmentRequest
    ): SendReplenishmentResponse

    /**
     * Posts WithdrawAmountRequest to deposits/sub_pay; unlike the PUTs above, no deposit id
     * appears in the path.
     */
    @POST("deposits/sub_pay")
    suspend fun withdrawDepositAmount(
        @Body withDrawAmountRequest: WithdrawAmountRequest
    ): SuccessResponse


        // ================================================================
        // 6. КАРТЫ 
        // ================================================================

        @POST("cards/{id}/combineGoogleOPC")
        suspend fun addCardToWallet(
            @Path("id") id: String,
            @Body body: WalletDataRequest
        ): WalletDataResponse

        /**
         * Every field is nullable, and each null field is dropped from the form body, so passing
         * all four as null produces an empty form. The contractID argument is sent under the field
         * name agreementID.
         */
        @FormUrlEncoded
        @POST("cards/declaration")
        suspend fun sendDeclaration(
            @Field("publicKey") base64PubKey: String?,
            @Field("screenIssue") screenIssue: String?,
            @Field("agreementID") contractID: String?,
            @Field("email") email: String?,
        ): DeclarationResponse


        /**
         * Posts OpenCardRequest to cards/open.
         */
        @POST("cards/open")
        suspend fun cardOpen(@Body body: OpenCardRequest): OpenCardResponse

        /**
         * This POST carries ChangeCardPinRequest, while a GET on the same cards/{cardId}/pinChange
         * path is getServerPublicKeyForPinChange; the verb alone separates the two calls.
         */
        @POST("cards/{cardId}/pinChange")
        suspend fun changeCardPin(
            @Path("cardId") cardId: String,
            @Body body: ChangeCardPinRequest
        ): ChangeCardPinResponse

        /**
         * Parameterless GET for cards.
         */
        @GET("cards")
        suspend fun getCards(): GetCardResponse

        /**
         * Card skins are requested with POST and a CardSkinsBody rather than with GET query
         * parameters.
         */
        @POST("cards/skins")
        suspend fun getCardSkins(
            @Body body: CardSkinsBody
        ): CardSkinsResponse

        @GET(" cards/setMainCard/{id}")
        suspend fun setMainCard(
            @Path("id") id: String
        ): SetMainCardResponse

        /**
         * Posts SetCardSkinBody to cards/set_skin.
         */
        @POST("cards/set_skin")
        suspend fun setCardSkin(
            @Body body: SetCardSkinBody
        ): SetCardSkinResponse

        /**
         * The response is a public key tied to this card.
         */
        @GET("cards/{cardId}/pinCheck")
        suspend fun getServerPublicKeyForPinCheck(
            @Path("cardId") cardId: String
        ): GetPublicKeyResponse

        /**
         * Same path as changeCardPin, read with GET. It returns GetPublicKeyResponse like
         * getServerPublicKeyForPinCheck, which uses pinCheck instead.
         */
        @GET("cards/{cardId}/pinChange")
        suspend fun getServerPublicKeyForPinChange(
            @Path("cardId") cardId: String
        ): GetPublicKeyResponse

        /**
         * GET keyed by the card id in {id}.
         */
        @GET("cards/{id}/next_payment_text")
        suspend fun getNextPaymentText(
            @Path("id") cardId: String
        ): NextPaymentTextResponse

        /**
         * GET on cards/topup with the currency as a query parameter, parsed into the shared
         * P2pGetSendersResponse model.
         */
        @GET("cards/topup")
        suspend fun p2pGetSendersOtherCard(
            @Query("currencyCode") currencyCode: String
        ): P2pGetSendersResponse

        /**
         * screenIssue is nullable and is dropped from the URL when null; isShowCreditCard is
         * always present as true or false.
         */
        @GET("cards/tariff_plans_models")
        suspend fun getCardsTariff(
            @Query("screenIssue") screenCode: String?,
            @Query("isShowCreditCard") isShowCreditCard: Boolean
        ): GetTariffsResponse

        /**
         * Uses GetSwiftRequisitesResponse, the same model as getAccountSwiftRequisites, which
         * reads accounts/{id}/swiftRequisites.
         */
        @GET("cards/{id}/swiftRequisites")
        suspend fun getCardSwiftRequisites(
            @Path("id") cardId: String
        ): GetSwiftRequisitesResponse

        /**
         * GET cards/{cardId}/cvv; the card travels only in the path.
         */
        @GET("cards/{cardId}/cvv")
        suspend fun getCvv(
            @Path("cardId") cardId: String
        ): GetCvvResponse

        /**
         * Settings are read with the id in the path at cards/cvv_settings/{id}, but setCvvSettings
         * writes to cards/cvv_settings with everything in the body.
         */
        @GET("cards/cvv_settings/{id}")
        suspend fun getCvvSettings(
            @Path("id") cardId: String
        ): GetCvvSettingsResponse

        @POST("cards/cvv_settings")
        suspend fun setCvvSettings(@Body body: SetCvvSettingsRequest)
        : SetCvvSettingsResponse

        /**
         * Activation is a GET with plasticID as a query parameter, not a path segment.
         */
        @GET("cards/activate_digital")
        suspend fun activateCard(
            @Query("plasticID") plasticId: String
        ): ActivateCardResponse

        /**
         * PUT with the card id in the path and SetStatusForCardRequest as JSON.
         */
        @PUT("cards/{cardId}/status")
        suspend fun setStatusForCard(
            @Path("cardId") cardId: String,
            @Body body: SetStatusForCardRequest
        ): SetStatusForCardResponse

        /**
         * Reaches cards/{cardId}/linkAccount by PUT with a SetCurrencyForCardRequest body.
         */
        @PUT("cards/{cardId}/linkAccount")
        suspend fun setCurrencyForCard(
            @Path("cardId") cardId: String,
            @Body body: SetCurrencyForCardRequest
        ): SetCurrencyForCardResponse

        /**
         * GET and PUT share cards/{cardId}/limits; setLimitsCard writes with a JSON body.
         */
        @GET("cards/{cardId}/limits")
        suspend fun getLimitsCard(
            @Path("cardId") cardId: String
        ): GetLimitsCardResponse

        @PUT("cards/{cardId}/limits")
        suspend fun setLimitsCard(
            @Path("cardId") cardId: String,
            @Body body: SetLimitsCardRequest
        ): SetLimitsCardResponse

        /**
         * Both query parameters are non-null, so branchID and plasticID are always sent together.
         */
        @GET("cards/order")
        suspend fun getOrderCard(
            @Query("branchID") branchId: String,
            @Query("plasticID") plasticId: String
        ): OrderCardResponse


        /**
         * GET with plasticID as the only query parameter.
         */
        @GET("cards/order_status")
        suspend fun getOrderCardStatus(
            @Query("plasticID") plasticId: String
        ): OrderCardStatusResponse

        /**
         * plasticID may be null and is then omitted; walletID is always sent.
         */
        @GET("cards/token_ref")
        suspend fun getTokenRef(
            @Query("plasticID") id: String?,
            @Query("walletID") activeWalletId: String
        ): TokenRefResponse

        @HTTP(hasBody = true, method = "DELETE", path = "template/delete")
        suspend fun deleteUserTemplate(
            @Body templateId: TemplateIdBody,
        ): SuccessResponse

        /**
         * Posts GetTemplateByPaymentRepeatRequest to template/from_document.
         */
        @POST("template/from_document")
        suspend fun getTemplateByPaymentRepeat(
            @Body getTemplateByPaymentRepeatRequest: GetTemplateByPaymentRepeatRequest
        ): GetTemplateByPaymentRepeatResponse

        /**
         * Parameterless GET for the template list.
         */
        @GET("template/getList")
        suspend fun getUserTemplates(): TemplatesResponse

        /**
         * Posts SaveTemplateRequest and returns only SuccessResponse.
         */
        @POST("template/save")
        suspend fun saveUserTemplate(
            @Body saveTemplateRequest: SaveTemplateRequest
        ): SuccessResponse

        /**
         * Shares its request and response types with exchangeGetSenders, which hits
         * exchange/prepare instead.
         */
        @POST("transfer/prepare")
        suspend fun p2pGetSenders(
            @Body body: P2pGetSendersRequest
        ): P2pGetSendersResponse

        /**
         * transfer/fee is also the target of topUpCardOrAccountFee, which sends
         * TopUpCardOrAccountRequest and parses TopUpCardOrAccountFeeResponse. Here
         * P2pGetFeeRequest goes in and P2pGetFeeResponse comes out. p2pProcess reuses
         * P2pGetFeeRequest for transfer/process.
         */
        @POST("transfer/fee")
        suspend fun p2pGetFee(
            @Body body: P2pGetFeeRequest
        ): P2pGetFeeResponse

        /**
         * The phone number fills the {phone_number} path segment and is URL-encoded by Retrofit.
         */
        @GET("transfer/payment_card/{phone_number}")
        suspend fun getPaymentCardByPhoneNumber(
            @Path("phone_number") phoneNumber: String
        ): P2pGetPaymentCardByPhoneResponse

        /**
         * Returns Response<TopUpPhonePaymentResponse>, so a non-2xx reply does not throw. The
         * caller must check isSuccessful() and read errorBody() itself, and body() is null on
         * failure. The result model is the one topUpPhone uses.
         */
        @POST("transfer/process")
        suspend fun p2pProcess(
            @Body body: P2pGetFeeRequest
        ): Response<TopUpPhonePaymentResponse>

        /**
         * Posts StructuredDescriptionFieldSetBody to transfer/structured_description.
         */
        @POST("transfer/structured_description")
        suspend fun getStructuredDescription(
            @Body structuredDescriptionFieldSet: StructuredDescriptionFieldSetBody
        ): GetStructuredDescriptionResponse

        /**
         * Body-less POST returning GetPaymentRequestTokenResponse.
         */
        @POST("transfer/request_challenge")
        suspend fun getPaymentRequestToken(): GetPaymentRequestTokenResponse

        /**
         * A POST whose only input is the iban query parameter, so the request body is empty and
         * the IBAN appears in the URL.
         */
        @POST("transfer/check_iban")
        suspend fun checkIban(@Query("iban") iban: String): CheckIbanResponse

        /**
         * The count is typed String and is sent verbatim as countAction.
         */
        @GET("transfer/list_iban")
        suspend fun getIbanLastPayment(
            @Query("countAction") count: String,
        ): IbanLastPaymentsInfoResponse

        /**
         * Posts OkpoRequest and returns only SuccessResponse.
         */
        @POST("transfer/check_okpo")
        suspend fun checkOkpo(
            @Body body: OkpoRequest
        ): SuccessResponse

        /**
         * Second member on transfer/fee; see p2pGetFee for how the two differ.
         */
        @POST("transfer/fee")
        suspend fun topUpCardOrAccountFee(
            @Body body: TopUpCardOrAccountRequest
        ): TopUpCardOrAccountFeeResponse


        // ================================================================
        // 7. ЛИМИТЫ 
        // ================================================================

        @GET("exchange/limits")
        suspend fun getLimits(
            @Query("screenIssue") screenIssue: String,
        ): LimitsResponse


        // ================================================================
        // 8. БАНКИНГ 
        // ================================================================

        @POST("accounts/for_card")
        suspend fun getAccountForCardList(
            @Body accountsForCardBody: AccountsForCardBody
        ): GetAccountsForCardListResponse

        /**
         * The argument fills the {id} segment of accounts/{id}/swiftRequisites.
         */
        @GET("accounts/{id}/swiftRequisites")
        suspend fun getAccountSwiftRequisites(
            @Path("id") cardId: String
        ): GetSwiftRequisitesResponse

        /**
         * A null isOnlyAccount leaves the parameter off the URL; true or false sends it.
         */
        @GET("accounts")
        suspend fun getAccounts(
            @Query("isOnlyAccount") isOnlyAccount: Boolean? = null
        ): GetAccountResponse

        /**
         * GET accounts/{id}/cards, keyed by the account id in the path.
         */
        @GET("accounts/{id}/cards")
        suspend fun getAttachedCards(@Path("id") accountId: String): GetAttachedCardsResponse

        /**
         * One endpoint, accounts/block_unblock, with the JSON body SetAccountBlockedStatusRequest;
         * returns SuccessResponse.
         */
        @POST("accounts/block_unblock")
        suspend fun setAccountBlockedStatus(
            @Body body: SetAccountBlockedStatusRequest
        ): SuccessResponse

        /**
         * Dates are plain Strings, so their format is fixed by the caller; all three query
         * parameters are required.
         */
        @GET("statements/download")
        suspend fun getStatementPdf(
            @Query("accountNum") accountNum: String,
            @Query("beginDate") beginDate: String,
            @Query("endDate") endDate: String
        ): StatementsResponse

        /**
         * Parameterless GET for communal regions.
         */
        @GET("communal/regions")
        suspend fun getUtilityRegions(): GetUtilityRegionsResponse

        /**
         * A null newCategories omits the parameter.
         */
        @GET("communal/categories")
        suspend fun getUtilitesCategories(
            @Query("newCategories") newCategories: Boolean? = null,
        ): GetUtilitiesCategoriesResponse

        /**
         * encoded = true tells Retrofit the values are already URL-encoded, so categoryCode is
         * inserted as is. A code containing a space or & must be encoded by the caller, or it
         * breaks the query. regionId is an Int, so the flag has no effect on it. isLogoReturn
         * defaults to true and is sent unless overridden.
         */
        @GET("communal/account")
        suspend fun getUtilitiesAccounts(
            @Query(value = "categoryCode", encoded = true) categoryCode: String,
            @Query(value = "regionId", encoded = true) regionId: Int,
            @Query("isLogoReturn") isLogoReturn: Boolean = true
        ): GetUtilitiesAccountResponse

        /**
         * Same communal/account path as getUtilitiesAccounts, but selected by the code parameter
         * instead of category and region; isLogoReturn again defaults to true.
         */
        @GET("communal/account")
        suspend fun getUtilityAccount(
            @Query("code") accountCode: Int,
            @Query("isLogoReturn") isLogoReturn: Boolean = true
        ): GetUtilitiesAccountResponse

        /**
         * GET with the field id sent as autoCompleteId.
         */
        @GET("communal/autoCompleteValue")
        suspend fun getAutocompleteValues(@Query("autoCompleteId") fieldId: Int): GetAutocompleteResponse

        /**
         * Payment history is requested with POST and a JSON body.
         */
        @POST("communal/payments_history")
        suspend fun getCommunalPaymentHistory(@Body request: CommunalPaymentHistoryRequest): CommunalPaymentHistoryResponse

        /**
         * checkUtilityPayValidity and getMultiCheckFields post the same CommunalCheckRequest type
         * to communal/check and parse the same CheckPayResponse, so they are equivalent at the
         * HTTP level.
         */
        @POST("communal/check")
        suspend fun checkUtilityPayValidity(@Body request: CommunalCheckRequest): CheckPayResponse

        @POST("communal/check")
        suspend fun getMultiCheckFields(@Body request: CommunalCheckRequest): CheckPayResponse

        /**
         * Posts CommunalCheckFeeRequest to communal/payment_tariff.
         */
        @POST("communal/payment_tariff")
        suspend fun checkCommunalFee(@Body request: CommunalCheckFeeRequest): CommunalCheckFeeResponse

        /**
         * A single payment uses communal/pay with CommunalPayRequest; confirmCommunalPayProducts
         * sends a CommunalPayListRequest to communal/pay_products.
         */
        @POST("communal/pay")
        suspend fun confirmCommunalPay(@Body request: CommunalPayRequest): SuccessResponse

        @POST("communal/pay_products")
        suspend fun confirmCommunalPayProducts(@Body request: CommunalPayListRequest): SuccessResponse

        /**
         * GET document_link with the contract id as a query parameter.
         */
        @GET("document_link")
        suspend fun getContract(
            @Query("contractID") contractID: String
        ): GetContractResponse

        /**
         * Top-level sign_aggrement path, separate from reidentification/sign_aggrement.
         */
        @POST("sign_aggrement")
        suspend fun sendSignCurrencyPdf(
            @Body body: SendSignCurrencyPdfRequest
        ): SuccessResponse


        // ================================================================
        // 9. ДОЛГОСРОЧНЫЕ КРЕДИТЫ 
        // ================================================================

        @POST("loans/{creditId}/pay")
        suspend fun payCredit(
            @Path("creditId") creditId: String,
            @Body body: PayCreditRequest
        ): PayCreditResponse

        /**
         * All three flags default to true, so a call with no arguments requests
         * loans?isShowArchive=true&isShowAdvanced=true&checkActiveOrders=true. Passing false for
         * one sends that parameter as false rather than omitting it.
         */
        @GET("loans")
        suspend fun getCredits(
            @Query("isShowArchive") isShowArchive: Boolean = true,
            @Query("isShowAdvanced") isShowAdvanced: Boolean = true,
            @Query("checkActiveOrders") checkActiveOrders: Boolean = true
        ): GetCreditsResponse

        /**
         * Posts ChangeCreditLimitDownRequest to loans/change_limit_down.
         */
        @POST("loans/change_limit_down")
        suspend fun changeCreditLimitDown(@Body body: ChangeCreditLimitDownRequest): ChangeCreditLimitDownResponse

        /**
         * The increase counterpart, loans/change_limit_increase, uses its own
         * IncreaseCreditLimitBody.
         */
        @POST("loans/change_limit_increase")
        suspend fun increaseCreditLimit(@Body body: IncreaseCreditLimitBody): IncreaseCreditLimitResponse

        /**
         * Posts OpenInstallmentRequest to installment/open.
         */
        @POST("installment/open")
        suspend fun openInstallment(
                @Body openInstallmentRequest: OpenInstallmentRequest
        ): OpenInstallmentResponse

        /**
         * Returns InstallmentModulesResponse for installment/models.
         */
        @POST("installment/models")
        suspend fun getInstallmentModels(
            @Body installmentModelsRequest: InstallmentModelsRequest
        ): InstallmentModulesResponse

        /**
         * Posts RedistributeLimitsRequest and returns only SuccessResponse.
         */
        @POST("installment/limits_change")
        suspend fun redistributeCreditLimits(
            @Body redistributeLimitsRequest: RedistributeLimitsRequest
        ) : SuccessResponse

        /**
         * Posts InfoRequest to loans/info_screen, not info_screen; getMadeInUkrScreen uses the
         * same path with a different request type.
         */
        @POST("loans/info_screen")
        suspend fun getCreditMarketingInfo(
            @Body creditMarketingInfoRequest: InfoRequest
        ): CreditMarketingInfoResponse



        // ================================================================
        // 10. P2P-ПЕРЕВОДЫ (TRANSFERS) 
        // ================================================================

        @POST("transfer/check")
        suspend fun checkTransferFromOtherCard(
            @Body body: CheckTransferFromOtherCardRequest
        ): CheckTransferFromOtherCardResponse

        /**
         * Posts PerformerTransferFromOtherCardRequest to transfer/perform.
         */
        @POST("transfer/perform")
        suspend fun performerTransferFromOtherCard(
            @Body body: PerformerTransferFromOtherCardRequest
        ): PerformerTransferFromOtherCardResponse

        /**
         * Posts TransferStatusRequest to transfer/status.
         */
        @POST("transfer/status")
        suspend fun transferStatus(
            @Body body: TransferStatusRequest
        ): TransferStatusResponse

        /**
         * Posts AddTransferFromAnyCardRequest to transfer/add.
         */
        @POST("transfer/add")
        suspend fun addTransferFromAnyCard(
            @Body body: AddTransferFromAnyCardRequest
        ): AddTransferFromAnyCardResponse

        /**
         * Posts StartTransferWithCardOtherBankRequest to transfer/verify.
         */
        @POST("transfer/verify")
        suspend fun startTransferWithCardOtherBank(
            @Body body: StartTransferWithCardOtherBankRequest
        ): StartTransferWithCardOtherBankResponse

        /**
         * Returns Response<ConfirmPaymentResponse>, so non-2xx replies do not throw. The caller
         * must inspect the status and errorBody() and expect body() to be null on failure.
         */
        @POST("confirm/otp")
        suspend fun confirmOtp(@Body otpRequest: OtpRequest)
        : Response<ConfirmPaymentResponse>

        /**
         * PIN confirmation returns the same Response wrapper and model as confirmOtp and needs the
         * same status check by the caller.
         */
        @POST("confirm/pin")
        suspend fun confirmPin(@Body pinRequest: PinRequest)
        : Response<ConfirmPaymentResponse>

        /**
         * Body-less resend returning SuccessResponse.
         */
        @POST("confirm/otp/resend")
        suspend fun resendOtp(): SuccessResponse


        /**
         * Posts Confirm3dsRequest to transfer/payment3ds.
         */
        @POST("transfer/payment3ds")
        suspend fun confirmPending3DsRequest(@Body request: Confirm3dsRequest): Confirm3dsResponse






        // ================================================================
        // 11. ПРОЧИЕ УСЛУГИ 
        // ================================================================

        @GET("statements/{id}/download")
        suspend fun getTransactionStatementPdf(
            @Path("id") transactionId: String,
            @Query("accountNum") accountNum: String
        ): StatementsResponse

        /**
         * GET with an empty parameter list.
         */
        @GET("statements/groupList")
        suspend fun getStatementsGroups(
        ): StatementsGroupsResponse

        /**
         * The paging keys next, key and lastId are nullable and are dropped from the URL when
         * null, so passing all three as null sends only forceRenew. forceRenew is non-null and
         * always sent as true or false.
         */
        @GET("accounts/{id}/statements")
        suspend fun getTransactionAccount(
            @Path("id") cardId: String,
            @Query("next") next: String?,
            @Query("key") key: String?,
            @Query("lastId") lastId: String?,
            @Query("forceRenew") forceRenew: Boolean,
        ): TransactionAccountResponse

        /**
         * Card counterpart of getTransactionAccount, with the same query rules.
         */
        @GET("cards/{id}/statements")
        suspend fun getTransactionCards(
            @Path("id") cardId: String,
            @Query("next") next: String?,
            @Query("key") key: String?,
            @Query("lastId") lastId: String?,
            @Query("forceRenew") forceRenew: Boolean,
        ): TransactionCardResponse

        /**
         * Transaction details are fetched by POST to cards/operationId with a JSON body.
         */
        @POST("cards/operationId")
        suspend fun getTransactionDetails(
            @Body transactionDetailRequest: GetTransactionDetailsRequest
        ): TransactionDetailResponse

        /**
         * Receipt for an account statement entry; the card version below differs only in the path
         * and its placeholder name.
         */
        @POST("accounts/{accountId}/statements/receipt")
        suspend fun getPaymentReceiptAccount(
                @Path("accountId") accountId: String,
                @Body body: TransactionPaymentReceiptRequest
        ): TransactionPaymentReceiptResponse

        /**
         * Same body and response types as getPaymentReceiptAccount, keyed by card.
         */
        @POST("cards/{cardId}/statements/receipt")
        suspend fun getPaymentReceiptCard(
                @Path("cardId") cardId: String,
                @Body body: TransactionPaymentReceiptRequest
        ): TransactionPaymentReceiptResponse

        /**
         * Posts AliasManagmentBody to cards/aliasManagment.
         */
        @POST("cards/aliasManagment")
        suspend fun aliasCheck(
                @Body body: AliasManagmentBody
        ): AliasManagmentResponse

        /**
         * Mixes a JSON body with query parameters on one POST. The filter goes in
         * TransactionFilterBody, while next, key and lastId stay in the URL and are omitted when
         * null; forceRenew is always in the URL.
         */
        @POST("cards/{id}/statements/filter")
        suspend fun getFilteredCardTransactions(
                @Path("id") cardId: String,
                @Query("next") next: String?,
                @Query("key") key: String?,
                @Query("lastId") lastId: String?,
                @Body body: TransactionFilterBody,
                @Query("forceRenew") forceRenew: Boolean,
        ): TransactionCardResponse

    /**
     * Account version of the filtered query. It parses into TransactionCardResponse, the card
     * model, rather than TransactionAccountResponse, which getTransactionAccount uses.
     */
    @POST("accounts/{id}/statements/filter")
    suspend fun getFilteredAccountTransactions(
        @Path("id") cardId: String,
        @Query("next") next: String?,
        @Query("key") key: String?,
        @Query("lastId") lastId: String?,
        @Body body: TransactionFilterBody,
        @Query("forceRenew") forceRenew: Boolean,
    ): TransactionCardResponse

    /**
     * The argument is sent as the bin8 query parameter exactly as passed; nothing here shortens
     * it.
     */
    @GET("bank_info_mps")
    suspend fun getBankInfo(
        @Query("bin8") cardNumber: String
    ): BankInfoResponse


        /**
         * Parameterless GET for the unread count.
         */
        @GET("messages/unread_count")
        suspend fun getUnreadNotificationsCount(): MarketingNotificationsCountResponse

        /**
         * getMarketingNotificationDetails and markNotificationAsRead send the same MessageByIdBody
         * type to different messages paths.
         */
        @POST("messages/message_by_id")
        suspend fun getMarketingNotificationDetails(
                @Body body: MessageByIdBody
        ): MarketingNotificationResponse

        /**
         * Posts MarketingNotificationsListRequestBody to messages/list.
         */
        @POST("messages/list")
        suspend fun getMarketingNotificationsList(
                @Body body: MarketingNotificationsListRequestBody
        ): MarketingNotificationsListResponse

        /**
         * Posts MessageByIdBody to messages/change_status and returns SuccessResponse.
         */
        @POST("messages/change_status")
        suspend fun markNotificationAsRead(
                @Body body: MessageByIdBody
        ): SuccessResponse

        /**
         * Posts ClickedButtonBody to messages/message_activity.
         */
        @POST("messages/message_activity")
        suspend fun setClickedButtonInfo(
                @Body clickedButtonBody: ClickedButtonBody
        ): SuccessResponse



        // ================================================================
        // 12. ПРОМО 
        // ================================================================

        @GET("info_product")
        suspend fun getTariffInfo(
            @Query("chapterCode") chapterCode: String,
            @Query("productCode") productCode: String
        ): GetTariffInfoResponse


        /**
         * getPromoScreensInfo, getDesignInfo and getOnboardingProgressInfo send the same
         * PromoRequest type to info_screen and differ only in the model the reply is parsed into,
         * so the request contents must match the chosen method.
         */
        @POST("info_screen")
       suspend fun getPromoScreensInfo(
           @Body promoRequest: PromoRequest
        ): PromoScreensInfoResponse

        /**
         * Same PromoRequest on info_screen, parsed as GetDesignResponse.
         */
        @POST("info_screen")
        suspend fun getDesignInfo(
            @Body designRequest: PromoRequest
        ): GetDesignResponse

        /**
         * Same PromoRequest on info_screen, parsed as GetOnboardingProgressResponse.
         */
        @POST("info_screen")
        suspend fun getOnboardingProgressInfo(
            @Body onboardingProgressRequest: PromoRequest
        ): GetOnboardingProgressResponse

        /**
         * Another info_screen member, with its own CreditProductsRequestBody.
         */
        @POST("info_screen")
        suspend fun getCreditProducts(
            @Body request: CreditProductsRequestBody
        ): CreditProductsResponse


        // ================================================================
        // 13. ЛОЯЛЬНОСТЬ 
        // ================================================================

        @POST("loyalty/choice_category_list")
        suspend fun getCashBackCategories(
                @Body request: ChoiceCategoryListRequest
        ): ChoiceCategoryListResponse

        /**
         * Parameterless GET for cashback statements.
         */
        @GET("loyalty/cashback_statements")
        suspend fun getCashbackStatements(): CashbackStatementsResponse

        /**
         * Posts CardInfoByGuIdRequestBody to loyalty/token_info.
         */
        @POST("loyalty/token_info")
        suspend fun getCardInfoByGuId(
                @Body body: CardInfoByGuIdRequestBody
        ): CardInfoByGuIdResponse

        /**
         * Posts GetPeriodCategoriesRequest to loyalty/period_categories.
         */
        @POST("loyalty/period_categories")
        suspend fun getPeriodCategories(
                @Body request: GetPeriodCategoriesRequest
        ): GetPeriodCategoriesResponse

        /**
         * getWithdrawFee and withdrawCashback post the same WithDrawCashbackRequest type to
         * loyalty/exchange. The server sees the same request shape from both, and only the
         * declared result differs: WithdrawFeeResponse here versus SuccessResponse.
         */
        @POST("loyalty/exchange")
        suspend fun getWithdrawFee(
                @Body withdrawCashbackRequest: WithDrawCashbackRequest
        ): WithdrawFeeResponse

        @POST("loyalty/exchange")
        suspend fun withdrawCashback(
                @Body withdrawCashbackRequest: WithDrawCashbackRequest
        ): SuccessResponse

        /**
         * Posts CharityCategoryRequest and returns only SuccessResponse.
         */
        @POST("loyalty/set_charity_category")
        suspend fun subscribeCharityCategory(
                @Body charityCategoryRequest: CharityCategoryRequest
        ): SuccessResponse

        /**
         * Posts SetCashbackCategoriesRequest to loyalty/category_set.
         */
        @POST("loyalty/category_set")
        suspend fun setCashbackCategories(
                @Body setCashbackCategoriesRequest: SetCashbackCategoriesRequest
        ): SuccessResponse



        /**
         * Posts GetLoyaltyRequest to loyalty/bonus_info.
         */
        @POST("loyalty/bonus_info")
        suspend fun getLoyaltyInfo(
                @Body getLoyaltyRequest: GetLoyaltyRequest
        ): GetLoyaltyInfoResponse


    // ================================================================
    // 14. ПОПОЛНЕНИЕ МОБИЛЬНЫХ ТЕЛЕФОНОВ (TOPUP) 
    // ================================================================

    @GET("topup/mobile/info/{phoneNumber}")
    suspend fun topUpPhoneInfo(
        @Path("phoneNumber") phoneNumber: String
    ): TopUpPhoneInfoResponse

    /**
     * topUpPhoneFee and topUpPhone send the same TopUpPhoneRequest type, to topup/mobile/fee and
     * topup/mobile respectively.
     */
    @POST("topup/mobile/fee")
    suspend fun topUpPhoneFee(
        @Body body: TopUpPhoneRequest
    ): TopUpPhoneFeeResponse

    /**
     * Returns Response<TopUpPhonePaymentResponse>, so failures arrive as a non-successful Response
     * instead of an exception.
     */
    @POST("topup/mobile")
    suspend fun topUpPhone(
        @Body body: TopUpPhoneRequest
    ): Response<TopUpPhonePaymentResponse>


    // ================================================================
    // 15. MADE IN UKRAINE 
    // ================================================================

    @POST("made_in_ukraine/set_flag")
    suspend fun madeInUkrSetFlag(@Body request: MadeInUkraineSetFlagRequest)
    : SuccessResponse

    /**
     * Posts InfoRequest to info_screen and parses the reply as CreditMarketingInfoResponse, the
     * model getCreditMarketingInfo reads from loans/info_screen.
     */
    @POST("info_screen")
    suspend fun getMUIInfoDetails(@Body request: InfoRequest): CreditMarketingInfoResponse
    /**
     * Posts GetMadeInUkrRequest to loans/info_screen.
     */
    @POST("loans/info_screen")
    suspend fun getMadeInUkrScreen(@Body getMadeInUkrRequest: GetMadeInUkrRequest): GetMadeInUkrResponse


    // ================================================================
    // 17. РЕФЕРАЛЬНАЯ ПРОГРАММА 
    // ================================================================

    @POST("referral/sended_invite")
    suspend fun setReferralSelectedInvite(@Body body: ReferralRequestBody): SuccessResponse



    /**
     * Posts ReferralContactsRequestBody to referral/common_invite_result.
     */
    @POST("referral/common_invite_result")
    suspend fun getReferralInfoContacts(@Body body: ReferralContactsRequestBody)
    : ReferralInfoContactsResponse


    /**
     * getReferralInfoDetails, getDepositPromotion, getCashCreditDetails and getLimitDetails share
     * both InfoRequest and CashbackInfoResponse with getInfoDetails, so at the HTTP level they are
     * the same call; only the InfoRequest contents tell them apart.
     */
    @POST("info_screen")
    suspend fun getReferralInfoDetails(@Body request: InfoRequest): CashbackInfoResponse
    @POST("info_screen")
    suspend fun getDepositPromotion(@Body request: InfoRequest): CashbackInfoResponse
    @POST("info_screen")
    suspend fun getCashCreditDetails(@Body request: InfoRequest): CashbackInfoResponse
    @POST("info_screen")
    suspend fun getLimitDetails(@Body request: InfoRequest): CashbackInfoResponse
    /**
     * Same info_screen path and InfoRequest, parsed into MoreProductsResponse.
     */
    @POST("info_screen")
    suspend fun getMoreProducts(@Body request: InfoRequest): MoreProductsResponse
    /**
     * Same info_screen path and InfoRequest, parsed into ReferralSmsResponse.
     */
    @POST("info_screen")
    suspend fun getReferralSms(@Body request: InfoRequest): ReferralSmsResponse


    /**
     * Posts ReferralInfoRequestBody to referral/category_result.
     */
    @POST("referral/category_result")
    suspend fun getReferralInfo(@Body referralInfoRequestBody: ReferralInfoRequestBody)
    : ReferralInfoResponse


    // ================================================================
    // 18. ПЕРЕИМЕНОВАНИЕ СЧЕТОВ И КАРТ 
    // ================================================================

    @POST("set_custom_name")
        suspend fun renameEntity(@Body renameEntityRequest: RenameEntityRequest): SuccessResponse


}
