/*
 * Stateless singleton marking a cancellation result; it carries no data.
 */
package ru.zalsavan.motiv.app.bonus.models

object MnpCancelled
