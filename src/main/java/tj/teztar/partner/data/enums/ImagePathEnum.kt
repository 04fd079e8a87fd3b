/*
 * Path segments placed between the API URL and an image file name.
 */
package tj.teztar.partner.data.enums

enum class ImagePathEnum(val value: String){
    PRODUCT("/products/images/"),
}
