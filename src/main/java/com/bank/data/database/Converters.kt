/*
 * Stores nested model objects and lists of models as JSON text, so Room can keep each one in a
 * single string column and rebuild it when a row is read. The methods come in pairs: one turns a
 * model or a List of models into a String, and the other turns that String back into the same
 * type. Room picks a converter by matching its parameter and return types, not its name. Every
 * conversion goes through the one shared Gson field, using a TypeToken built for the exact target
 * type. Null passes through unchanged in both directions, so a null property is stored as SQL
 * NULL.
 */
package com.bank.data.database

import androidx.room.TypeConverter
import com.bank.data.database.enity.AccountBalancesRoom
import com.bank.data.database.enity.AccountBankInfoRoom
import com.bank.data.database.enity.AccountCardRoom
import com.bank.data.database.enity.AccountDatumSettingsRoom
import com.bank.data.database.enity.AccountDisplayedInfoRoom
import com.bank.data.database.enity.AccountForCurrencyRoom
import com.bank.data.database.enity.AccountProductRoom
import com.bank.data.database.enity.BalancesRoom
import com.bank.data.database.enity.BankBindRoom
import com.bank.data.database.enity.BankInfoRoom
import com.bank.data.database.enity.ButtonDataRoom
import com.bank.data.database.enity.ButtonRoom
import com.bank.data.database.enity.ContactDataRoom
import com.bank.data.database.enity.DataRoom
import com.bank.data.database.enity.DisplayedInfoRoom
import com.bank.data.database.enity.IconResourceRoom
import com.bank.data.database.enity.InfoRoom
import com.bank.data.database.enity.InstallmentHeaderItemRoom
import com.bank.data.database.enity.LimitRoom
import com.bank.data.database.enity.MpsLogoRoom
import com.bank.data.database.enity.OptionRoom
import com.bank.data.database.enity.PageRoom
import com.bank.data.database.enity.PartnerClientTokenRoom
import com.bank.data.database.enity.PersonalDataRoom
import com.bank.data.database.enity.ProductRoom
import com.bank.data.database.enity.ProfileSettingsRoom
import com.bank.data.database.enity.ReIdentificationDataRoom
import com.bank.data.database.enity.RegionDataRoom
import com.bank.data.database.enity.ScreensRoom
import com.bank.data.database.enity.SettingsRoom
import com.bank.data.database.enity.StageRoom
import com.bank.data.database.enity.StepRoom
import com.bank.data.database.enity.TokenRoom
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Класс, реализующий поведение для конвертации sql-типа в Room-тип и обратно
 */
internal class Converters {
    /**
     * One Gson instance serves all converters of this object. Gson keeps no state between calls
     * and caches the adapters it builds per type, so reusing it avoids rebuilding reflection
     * adapters for every row.
     */
    private val gson = Gson()

    /**
     * Serializes a TokenRoom field by field through reflection. A null token returns null from let
     * instead of the text "null", so the column stays SQL NULL and reads back as null.
     */
    @TypeConverter
    fun cardTokenFrom(model: TokenRoom?): String? {
        return model?.let {
            // getParameterized with no type arguments gives the plain class type, the same as
            // passing TokenRoom::class.java. Gson requires the argument count to match the class's
            // type parameters, which is zero for a non-generic class.
            val type = TypeToken.getParameterized(TokenRoom::class.java).type
            gson.toJson(model, type)
        }
    }

    /**
     * JSON keys are the property names, so renaming a property in TokenRoom leaves that property
     * unfilled when older rows are read. If the class has no no-arg constructor, Gson builds it
     * without running Kotlin constructors, so a missing key can leave even a non-null property
     * null.
     */
    @TypeConverter
    fun cardTokenTo(jsonString: String?): TokenRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(TokenRoom::class.java).type
            // Malformed text makes Gson throw JsonSyntaxException here, and the exception reaches
            // the Room query that loads the row.
            gson.fromJson(jsonString, type)
        }
    }

    /**
     * Writes a list of LimitRoom as a JSON array. For example, two limits become "[{...},{...}]",
     * and an empty list becomes "[]", which reads back as an empty list rather than null.
     */
    @TypeConverter
    fun cardLimitListFrom(cards: List<LimitRoom>?): String? {
        return cards?.let {
            // The element type must be named. With a raw List, Gson would build LinkedTreeMap
            // elements on read instead of LimitRoom, and the failure would only show later as a
            // ClassCastException where an element is used.
            val type = TypeToken.getParameterized(List::class.java, LimitRoom::class.java).type
            gson.toJson(cards, type)
        }
    }

    @TypeConverter
    fun cardLimitListTo(jsonString: String?): List<LimitRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, LimitRoom::class.java).type
            // Gson fills the list as an ArrayList, which callers see through the read-only Kotlin
            // List type.
            gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun cardProductFrom(model: ProductRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(ProductRoom::class.java).type
            gson.toJson(model, type)
        }
    }

    /**
     * Reverse of cardProductFrom, and it must use the same type so the keys written there match
     * the properties read here.
     */
    @TypeConverter
    fun cardProductTo(jsonString: String?): ProductRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(ProductRoom::class.java).type
            // A bare return inside let returns from cardProductTo itself. The result is the same
            // as the lambda's last expression in the methods without return, so the two styles in
            // this class behave alike.
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Any nested objects inside each AccountCardRoom are written into the same string. Only the
     * column's own type needs a converter here.
     */
    @TypeConverter
    fun accountCardRoomFrom(cards: List<AccountCardRoom>?): String? {
        return cards?.let {
            val type = TypeToken.getParameterized(List::class.java, AccountCardRoom::class.java).type
            gson.toJson(cards, type)
        }
    }

    /**
     * Rebuilds the list of AccountCardRoom. The element type must stay identical to the one in
     * accountCardRoomFrom, or stored arrays decode into the wrong class.
     */
    @TypeConverter
    fun accountCardRoomTo(jsonString: String?): List<AccountCardRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, AccountCardRoom::class.java).type
            gson.fromJson(jsonString, type)
        }
    }

    /**
     * Account-side bank info has its own class and converter, separate from BankInfoRoom, so each
     * column is decoded into the type its entity declares.
     */
    @TypeConverter
    fun accountBankInfoFrom(model: AccountBankInfoRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(AccountBankInfoRoom::class.java).type
            gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun accountBankInfoTo(jsonString: String?): AccountBankInfoRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(AccountBankInfoRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Despite its name, this serializes a list of IconResourceRoom. Null gives null, and an empty
     * list gives "[]".
     */
    @TypeConverter
    fun imageResourceToJson(list: List<IconResourceRoom>?): String? {
        return list?.let {
            val type = TypeToken.getParameterized(List::class.java, IconResourceRoom::class.java).type
            return gson.toJson(list, type)
        }
    }

    /**
     * Parses the array written by imageResourceToJson back into IconResourceRoom elements.
     */
    @TypeConverter
    fun imageResourceToRoom(jsonString: String?): List<IconResourceRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, IconResourceRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * The whole settings object becomes one string, so its inner values are not separate SQL
     * columns and cannot be used directly in WHERE clauses.
     */
    @TypeConverter
    fun accountDatumSettingsFrom(model: AccountDatumSettingsRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(AccountDatumSettingsRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun accountDatumSettingsTo(jsonString: String?): AccountDatumSettingsRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(AccountDatumSettingsRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun accountDisplayedInfoFrom(model: AccountDisplayedInfoRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(AccountDisplayedInfoRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun accountDisplayedInfoTo(jsonString: String?): AccountDisplayedInfoRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(AccountDisplayedInfoRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Account balances and card balances (BalancesRoom) use separate converters because Room
     * matches on the exact class.
     */
    @TypeConverter
    fun accountBalancesFrom(model: AccountBalancesRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(AccountBalancesRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun accountBalancesTo(jsonString: String?): AccountBalancesRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(AccountBalancesRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Turns a DataRoom into a JSON object string, or null when the model is null.
     */
    @TypeConverter
    fun cardDataFrom(model: DataRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(DataRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun cardDataTo(jsonString: String?): DataRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(DataRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Serializes BankInfoRoom, the card-side counterpart of accountBankInfoFrom.
     */
    @TypeConverter
    fun cardBankInfoFrom(model: BankInfoRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(BankInfoRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun cardBankInfoTo(jsonString: String?): BankInfoRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(BankInfoRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun cardBalancesFrom(model: BalancesRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(BalancesRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun cardBalancesTo(jsonString: String?): BalancesRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(BalancesRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Serializes SettingsRoom. It is distinct from AccountDatumSettingsRoom and
     * ProfileSettingsRoom, which have their own pairs below.
     */
    @TypeConverter
    fun cardSettingsFrom(model: SettingsRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(SettingsRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun cardSettingsTo(jsonString: String?): SettingsRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(SettingsRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun cardDisplayedInfoFrom(model: DisplayedInfoRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(DisplayedInfoRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    /**
     * Decodes DisplayedInfoRoom. Text written by accountDisplayedInfoFrom belongs to a different
     * class and should not be read here.
     */
    @TypeConverter
    fun cardDisplayedInfoTo(jsonString: String?):DisplayedInfoRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(DisplayedInfoRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Although named FromRoom, this reads a String and returns the list. The direction follows the
     * types, since Room ignores method names.
     */
    @TypeConverter
    fun partnerClientTokenFromRoom(jsonString: String?): List<PartnerClientTokenRoom>? {
        return jsonString?.let {
            val type =
                TypeToken.getParameterized(List::class.java, PartnerClientTokenRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Although named ToRoom, this writes the list of PartnerClientTokenRoom to JSON.
     */
    @TypeConverter
    fun partnerClientTokenToRoom(list: List<PartnerClientTokenRoom>?): String? {
        return list?.let {
            val type =
                TypeToken.getParameterized(List::class.java, PartnerClientTokenRoom::class.java).type
            return gson.toJson(list, type)
        }
    }

    /**
     * This name is shared with the next method, and the two are told apart by parameter type. This
     * one takes the model and returns a String.
     */
    @TypeConverter
    fun installmentHeaderItemRoomFrom(model: InstallmentHeaderItemRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(InstallmentHeaderItemRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    /**
     * This overload takes the stored String and returns the InstallmentHeaderItemRoom, so it
     * serves reads while the previous one serves writes.
     */
    @TypeConverter
    fun installmentHeaderItemRoomFrom(jsonString: String?): InstallmentHeaderItemRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(InstallmentHeaderItemRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * The profile converters that follow each map one nested profile part to its own JSON column
     * value, using the same null rule as above.
     */
    @TypeConverter
    fun profileRegionDataRoomFrom(model: RegionDataRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(RegionDataRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun profileRegionDataRoomTo(jsonString: String?): RegionDataRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(RegionDataRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun profilePersonalDataRoomFrom(model: PersonalDataRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(PersonalDataRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun profilePersonalDataRoomTo(jsonString: String?): PersonalDataRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(PersonalDataRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Serializes ContactDataRoom, or returns null when there is no contact data.
     */
    @TypeConverter
    fun profileContactDataRoomFrom(model: ContactDataRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(ContactDataRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun profileContactDataRoomTo(jsonString: String?): ContactDataRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(ContactDataRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun profileBankBindRoomFrom(model: BankBindRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(BankBindRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun profileBankBindRoomTo(jsonString: String?): BankBindRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(BankBindRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Stores ReIdentificationDataRoom as a single JSON object string.
     */
    @TypeConverter
    fun profileReIdentificationRoomFrom(model: ReIdentificationDataRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(ReIdentificationDataRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun profileReIdentificationRoomTo(jsonString: String?): ReIdentificationDataRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(ReIdentificationDataRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * ButtonDataRoom lists have their own pair, distinct from the ButtonRoom lists handled further
     * down. A column of one element type never goes through the other's converters.
     */
    @TypeConverter
    fun profileReIdentificationButtonFrom(list: List<ButtonDataRoom>?): String? {
        return list?.let {
            val type = TypeToken.getParameterized(List::class.java, ButtonDataRoom::class.java).type
            gson.toJson(list, type)
        }
    }

    @TypeConverter
    fun profileReIdentificationButtonRoomTo(jsonString: String?): List<ButtonDataRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, ButtonDataRoom::class.java).type
            gson.fromJson(jsonString, type)
        }
    }

    /**
     * Writes ProfileSettingsRoom to JSON, or null when the model is null.
     */
    @TypeConverter
    fun profileProfileSettingsRoomFrom(model: ProfileSettingsRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(ProfileSettingsRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun profileProfileSettingsRoomTo(jsonString: String?): ProfileSettingsRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(ProfileSettingsRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Writes a list of MpsLogoRoom as a JSON array, keeping element order.
     */
    @TypeConverter
    fun profileMpsLogoFrom(list: List<MpsLogoRoom>?): String? {
        return list?.let {
            val type = TypeToken.getParameterized(List::class.java, MpsLogoRoom::class.java).type
            gson.toJson(list, type)
        }
    }

    @TypeConverter
    fun profileMpsLogoRoomTo(jsonString: String?): List<MpsLogoRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, MpsLogoRoom::class.java).type
            gson.fromJson(jsonString, type)
        }
    }

    /**
     * Serializes ScreensRoom. Any lists it holds, such as pages or buttons, are written inside the
     * same string by Gson.
     */
    @TypeConverter
    fun screensRoomFrom(model: ScreensRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(ScreensRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    @TypeConverter
    fun screensRoomTo(jsonString: String?): ScreensRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(ScreensRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * From here on each list pair puts the reading method first. FromJson parses text into a list,
     * and ToJson writes a list as text.
     */
    @TypeConverter
    fun buttonRoomListFromJson(jsonString: String?): List<ButtonRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, ButtonRoom::class.java).type
            gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun buttonRoomListToJson(list: List<ButtonRoom>?): String? {
        return list?.let {
            val type = TypeToken.getParameterized(List::class.java, ButtonRoom::class.java).type
            gson.toJson(list, type)
        }
    }

    /**
     * Reads a JSON array into OptionRoom elements. Element order is kept as stored.
     */
    @TypeConverter
    fun optionRoomListFromJson(jsonString: String?): List<OptionRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, OptionRoom::class.java).type
            gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun optionRoomListToJson(list: List<OptionRoom>?): String? {
        return list?.let {
            val type = TypeToken.getParameterized(List::class.java, OptionRoom::class.java).type
            gson.toJson(list, type)
        }
    }

    /**
     * Parses a JSON array into PageRoom elements.
     */
    @TypeConverter
    fun pageRoomListFromJson(jsonString: String?): List<PageRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, PageRoom::class.java).type
            gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun pageRoomListToJson(list: List<PageRoom>?): String? {
        return list?.let {
            val type = TypeToken.getParameterized(List::class.java, PageRoom::class.java).type
            gson.toJson(list, type)
        }
    }

    /**
     * Rebuilds a StageRoom list. An empty array yields an empty list, and SQL NULL yields null.
     */
    @TypeConverter
    fun stageRoomListFromJson(jsonString: String?): List<StageRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, StageRoom::class.java).type
            gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun stageRoomListToJson(list: List<StageRoom>?): String? {
        return list?.let {
            val type = TypeToken.getParameterized(List::class.java, StageRoom::class.java).type
            gson.toJson(list, type)
        }
    }

    /**
     * Reads a JSON array into StepRoom elements.
     */
    @TypeConverter
    fun stepRoomListFromJson(jsonString: String?): List<StepRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, StepRoom::class.java).type
            gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun stepRoomListToJson(list: List<StepRoom>?): String? {
        return list?.let {
            val type = TypeToken.getParameterized(List::class.java, StepRoom::class.java).type
            gson.toJson(list, type)
        }
    }

    /**
     * Parses stored text into a list of InfoRoom.
     */
    @TypeConverter
    fun infoRoomListFromJson(jsonString: String?): List<InfoRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, InfoRoom::class.java).type
            gson.fromJson(jsonString, type)
        }
    }

    @TypeConverter
    fun infoRoomListToJson(list: List<InfoRoom>?): String? {
        return list?.let {
            val type = TypeToken.getParameterized(List::class.java, InfoRoom::class.java).type
            gson.toJson(list, type)
        }
    }

    /**
     * Writes the accounts available for a currency as one JSON array string.
     */
    @TypeConverter
    fun accountsForCurrencyListFrom(accounts: List<AccountForCurrencyRoom>?): String? {
        return accounts?.let {
            val type = TypeToken.getParameterized(List::class.java, AccountForCurrencyRoom::class.java).type
            gson.toJson(accounts, type)
        }
    }

    /**
     * Reads the array back. The element type matches the one used in accountsForCurrencyListFrom,
     * so every element becomes an AccountForCurrencyRoom.
     */
    @TypeConverter
    fun accountsForCurrencyListTo(jsonString: String?): List<AccountForCurrencyRoom>? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(List::class.java, AccountForCurrencyRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }

    /**
     * Last pair. It serializes AccountProductRoom, the account-side counterpart of ProductRoom.
     */
    @TypeConverter
    fun accountProductFrom(model: AccountProductRoom?): String? {
        return model?.let {
            val type = TypeToken.getParameterized(AccountProductRoom::class.java).type
            return gson.toJson(model, type)
        }
    }

    /**
     * Rebuilds AccountProductRoom from the stored JSON object text, or returns null for SQL NULL.
     */
    @TypeConverter
    fun accountProductTo(jsonString: String?): AccountProductRoom? {
        return jsonString?.let {
            val type = TypeToken.getParameterized(AccountProductRoom::class.java).type
            return gson.fromJson(jsonString, type)
        }
    }
}
