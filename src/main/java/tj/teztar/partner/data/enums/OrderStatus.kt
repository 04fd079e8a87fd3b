/*
 * Order states, each paired with a Russian title; the empty companion allows extensions on
 * OrderStatus.Companion.
 */
package tj.teztar.partner.data.enums

enum class OrderStatus(val title: String){
    ORDER_NEW("Новый"),
    ORDER_ACCEPTED("Принято"),
    ORDER_WAITING_FOR_COURIER_TO_ACCEPT("Ждем пока заказ примет курьер"),
    ORDER_WITH_COURIER("С курьером"),
    ORDER_CANCELED("Отменен"),
    ORDER_DELIVERED("Доставлено");

    companion object{}
}
