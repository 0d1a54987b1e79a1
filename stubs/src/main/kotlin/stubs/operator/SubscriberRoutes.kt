/*
 * The subscriber API's calls (the app's api.SubscriberServices and api.AuthServices), answered by
 * the operator stand-in (OperatorServer) from the account's sections.
 */
package stubs.operator

internal fun OperatorServer.subscriberRoutes() {
}
