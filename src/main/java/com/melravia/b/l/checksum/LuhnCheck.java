package com.melravia.b.l.checksum;

/**
 * Checksum validation based on the Luhn ("modulus 10") algorithm, as used for
 * identification numbers such as credit card numbers.
 */
public class LuhnCheck {

  /**
   * <p>Checks if the specified input string is valid number according to the Luhn algorithm/Mod10 algorithm.</p>
   *
   * @param input Input string
   * @return either true or false
   */
  public static boolean isValid(final String input) {

    // Reversing puts the check digit at index 0, so even indexes are the undoubled positions
    // counted from the right.
    final String reversed = new StringBuffer(input).reverse().toString();

    int oddSum = 0;
    int evenSum = 0;

    for (int i = 0; i < reversed.length(); i++) {
      // A non-digit character yields -1 and is summed as is, not rejected.
      final int digit = Character.digit(reversed.charAt(i), 10);

      // Every second digit from the right is doubled; with "79927398713" the sum comes to 70, so
      // it is valid.
      if (i % 2 == 0) {
        oddSum += digit;
      } else {
        evenSum += 2 * digit;
        // Doubling 5..9 gives 10..18, and subtracting 9 equals summing the two digits, e.g. 2*7=14
        // gives 14-9=5.
        if (digit >= 5) {
          evenSum -= 9;
        }
      }
    }

    return (oddSum + evenSum) % 10 == 0;
  }
}
