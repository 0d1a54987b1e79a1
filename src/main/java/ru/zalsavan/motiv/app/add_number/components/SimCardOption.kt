package ru.zalsavan.motiv.app.add_number.components

// Перечисление для выбора SIM-карты
enum class SimCardOption {
    PHONE,
    SMART_DEVICE
}
