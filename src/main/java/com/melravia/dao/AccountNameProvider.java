/*
 * Lists the device's account names from the Android AccountManager, keeping only those for which
 * the nickname filter's convert result reports isNull, returned sorted and without duplicates.
 */
package com.melravia.dao;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.repository.StringRepository;
import com.melravia.validation.NicknameValidator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

public class AccountNameProvider implements StringRepository {
    NicknameValidator filter;
    private AccountManager accountManager;

    public AccountNameProvider(Context context){
        accountManager = AccountManager.get(context);
    }

    @Override
    public Collection<String> findAll2() throws WrappedPaymentException {
        Account[] accounts = accountManager.getAccounts();
        // A TreeSet drops repeated names and keeps natural string order, so accounts named "b",
        // "b" and "a" give [a, b].
        Set<String> names = new TreeSet<String>();

        for(Account account: accounts){
            if(filter.convert(account.name).isNull()){
                names.add(account.name);
            }
        }

        return Arrays.asList(names.toArray(new String[names.size()]));
    }

    @Override
    public String find(String pi) throws WrappedPaymentException {
        return null;
    }
}
