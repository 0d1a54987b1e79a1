package ru.zalsavan.motiv.app.models.main

//получение ответа от сервера на блокировку или разблокировку карт
data class BlockUnblockResponse(val status: StatusXX)
