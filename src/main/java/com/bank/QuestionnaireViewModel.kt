/*
 * Collects the questionnaire steps of onboarding and submits each through its use case. Every send
 * or save method launches in viewModelScope and writes every emitted Result into one shared
 * LiveEvent. City and street-type lookups are separate: the query setters write into
 * MutableStateFlows, and the matching subscribe method must already be running for a query to have
 * any effect. Street types are loaded once by getStreetTypes and cached in allStreetTypes, and the
 * street-type search filters only that local cache.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.address.City
import com.bank.domain.model.address.StreetType
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.QuestionnaireCheckBoxInfoDomain
import com.bank.domain.model.auth.QuestionnairePersonalInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.auth.SourceInfoDomain
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.onboarding.CheckBoxInfoUseCase
import com.bank.domain.usecase.onboarding.QuestionnairePersonalInfoUseCase
import com.bank.domain.usecase.onboarding.SourcesOfRevenueUseCase
import com.bank.domain.usecase.onboarding.TaxResidencyInfoUseCase
import com.bank.domain.usecase.onboarding.WorkInfoUseCase
import com.bank.domain.usecase.onboarding.YourPositionUseCase
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class QuestionnaireViewModel(
    private val questionnairePersonalInfoUseCase: QuestionnairePersonalInfoUseCase,
    val workInfoUseCase: WorkInfoUseCase,
    private val authRepository: AuthRepository,
    private val checkBoxInfoUseCase: CheckBoxInfoUseCase,
    private val sourcesOfRevenueUseCase: SourcesOfRevenueUseCase,
    private val taxResidencyInfoUseCase: TaxResidencyInfoUseCase,
    private val yourPositionUseCase: YourPositionUseCase,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Shared by all send and save methods, so when several run at once their results reach
     * observers in whatever order they are emitted.
     */
    private val _authScreenState = LiveEvent<Result<AuthScreen>>()
    val authScreenLiveData: LiveEvent<Result<AuthScreen>> get() = _authScreenState

    private val searchCityQuery = MutableStateFlow<String?>(null)
    val citiesState = LiveEvent<Result<List<City>>>()

    private val searchStreetTypeQuery = MutableStateFlow<String?>(null)
    val streetTypesState = LiveEvent<Result<List<StreetType>>>()
    /**
     * An empty list means "not loaded yet", so an empty successful response leaves the cache empty
     * and the next call fetches again.
     */
    private var allStreetTypes: List<StreetType> = emptyList()


    /**
     * A cache miss forwards LOADING and ERROR results as they arrive and stores SUCCESS data
     * before forwarding it. A cache hit emits the cached list as an immediate success with no
     * request.
     */
    fun getStreetTypes() {
        if (allStreetTypes.isEmpty()) {
            viewModelScope.launch {
                questionnairePersonalInfoUseCase.getStreetTypes().collectLatest { result: Result<List<StreetType>> ->
                    if (result.status == Result.Status.LOADING) {
                        result.data.let {
                            streetTypesState.value = result
                        }
                    }
                    if (result.status == Result.Status.SUCCESS) {
                        // A SUCCESS result must carry data; null data throws here and ends the
                        // collection.
                        result.data!!.let { streetTypes: List<StreetType> ->
                            allStreetTypes = streetTypes
                        }
                        streetTypesState.value = result
                    }
                    if (result.status == Result.Status.ERROR) {
                        result.error!!.let {
                            streetTypesState.value = result
                        }
                    }

                }
            }
        } else {
            streetTypesState.value = Result.success(allStreetTypes)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    fun subscribeSearchCityFilter() {
        viewModelScope.launch {
            searchCityQuery.debounce(800L)
                .filterNotNull()
                .filter { it.length > 2 }
                .flatMapLatest { questionnairePersonalInfoUseCase.getCitiesList(it) }
                .collectLatest { citiesState.value = it }
        }
    }

    fun subscribeSearchStreetType() {
        viewModelScope.launch {
            // A StateFlow emits its current value on subscription, so the initial null immediately
            // yields either loading or the full cached list.
            searchStreetTypeQuery.collectLatest { query ->
                val result = if (query.isNullOrBlank()) {
                    // A blank query with an empty cache reports loading rather than an empty list.
                    if (allStreetTypes.isEmpty())
                        Result.loading()
                    else Result.success(allStreetTypes)
                } else {
                    // Matching is a case-insensitive substring test, so "ave" matches "Avenue".
                    // Locale.ROOT keeps case mapping independent of the device locale. A non-blank
                    // query before the cache is filled gives an empty success.
                    val filteredList = allStreetTypes.filter { streetType ->
                        streetType.name.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT))
                    }
                    Result.success(filteredList)
                }
                streetTypesState.value = result
            }
        }
    }

    fun searchCityByPrefixFilter(query: String?) {
        // A StateFlow skips a value equal to its current one, so repeating the same query triggers
        // no new lookup.
        searchCityQuery.value = query
    }

    fun searchStreetByPrefixFilter(query: String?) {
        searchStreetTypeQuery.value = query
    }

    fun sendWorkInfoData(yourWorkInfoMap: Map<String, Any>) {
        viewModelScope.launch {
            workInfoUseCase.sendYourWorkInfo(yourWorkInfoMap).collectLatest {
                _authScreenState.value = it
            }
        }
    }

    fun sendYourPositionInfo(yourPositionInfo: Map<String, Any>) {
        viewModelScope.launch {
            // Uses collect, so every emission is delivered in order rather than cancelled by a
            // newer one.
            yourPositionUseCase(yourPositionInfo).collect {
                _authScreenState.value = it
            }
        }
    }

    fun sendSourcesOfRevenue(sourcesOfRevenue: List<SourceInfoDomain>) {
        viewModelScope.launch {
            sourcesOfRevenueUseCase(sourcesOfRevenue).collectLatest {
                _authScreenState.value = it
            }
        }
    }

    fun sendPersonalInfo(
        deviceInfo: DeviceInfo,
        personalInfo: Map<String, Any>,
        livingInfo: LivingInfoDomain?,
        registrationInfo: RegistrationInfoDomain?
    ) {
        viewModelScope.launch {
            // livingInfo and registrationInfo go into the domain model unchanged, including when
            // they are null.
            questionnairePersonalInfoUseCase(
                QuestionnairePersonalInfoDomain(
                    deviceInfo.toDomainModel(),
                    personalInfo,
                    livingInfo,
                    registrationInfo
                )
            ).collectLatest {
                _authScreenState.value = it
            }
        }
    }

    fun sendCheckBoxInfo(deviceInfo: DeviceInfo, checkBoxCategoriesInfo: Map<String, Boolean>) {
        viewModelScope.launch {
            checkBoxInfoUseCase(
                QuestionnaireCheckBoxInfoDomain(deviceInfo.toDomainModel(), checkBoxCategoriesInfo)
            ).collectLatest {
                _authScreenState.value = it
            }
        }
    }

    fun saveTaxResidencyInfo(taxResidencyInfo: List<Map<String, Any>>) {
        viewModelScope.launch {
            taxResidencyInfoUseCase(taxResidencyInfo).collectLatest {
                _authScreenState.value = it
            }
        }
    }
}
