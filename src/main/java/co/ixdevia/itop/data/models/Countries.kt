/*
 * Names a mutable list type whose elements are CountryItem records.
 */
package co.ixdevia.itop.data.models

class Countries : ArrayList<CountryItem>()
