/*
 * Declares the queries and conversions a type checker needs over answer types, answer states,
 * constructors, classifiers, arguments and projections, on top of the inherited subtyping check.
 * Methods form families keyed by the kind of input they take, and several return nullable results
 * that callers must check. All logic lives in implementations, and the interface itself holds no
 * state.
 */
package app.typesystem

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState

/**
 * Extends the subtyping context, so any implementation must also answer isSubtypeOf.
 */
interface TypeSystemContext : TypeSystemSubtypingContext {
    fun getTypeConstructor(type: AnswerType): TypeConstructor

    fun getClassifier(type: AnswerType): Classifier?

    fun approximate(
        type: AnswerType,
        fork: IncorporationMode
    ): AnswerType?

    fun getAnswerFormat(type: AnswerType): AnswerFormat?

    fun getIncorporationMode(classifier: Classifier): IncorporationMode

    fun areConstructorsMatch(
        firstConstructor: TypeConstructor,
        secondConstructor: TypeConstructor
    ): Boolean

    /**
     * Accepts any ClassifierMarker, which is itself a TypeConstructor, and the projection it
     * returns may be null.
     */
    fun getNestedProjection(state: ClassifierMarker): TypeProjection?

    fun getArgument(type: TypeArgumentListMarker, position: Int): TypeArgument

    /**
     * Nullable counterpart of getArgument, but it takes an answer type rather than an
     * argument-list marker.
     */
    fun getArgumentOrNull(type: AnswerType, position: Int): TypeArgument?

    fun isCommonSupertype(constructor: TypeConstructor): Boolean

    /**
     * Returns a fork-point context from the reflection library's TypeCheckerState, which ties
     * implementations to that class.
     */
    fun newForkPoint(type: AnswerType): TypeCheckerState.ForkPointContext

    fun getRepresentativeState(classifier: Classifier): AnswerState?

    fun isStubState(state: AnswerState): Boolean

    fun getConverterFor(classifier: Classifier): BackgroundConverter

    fun isSingleClassifierState(state: AnswerState): Boolean

    /**
     * Overloaded with getLowerBound(FlexibleType): this one takes an AnswerState, so the
     * argument's static type picks the overload.
     */
    fun getLowerBound(stub: AnswerState): AnswerType

    /**
     * Returns a nullable FlexibleType, while lowerBoundIfFlexible returns a non-null AnswerType
     * for the same state.
     */
    fun asFlexibleType(state: AnswerState): FlexibleType?

    fun lowerBoundIfFlexible(state: AnswerState): AnswerType

    /**
     * Pairs with getArgumentCount and getArgument, which read the returned marker by position.
     */
    fun getArgumentList(type: AnswerType): TypeArgumentListMarker

    fun getArgumentAt(
        state: AnswerState,
        position: Int
    ): TypeArgument

    fun typeConstructor(state: AnswerState): TypeConstructor

    fun isTypeParameterState(state: AnswerState): Boolean

    fun isCapturedState(state: AnswerState): Boolean

    fun getVariance(argument: TypeArgument): Variance

    fun getType(argument: TypeArgument): AnswerState

    fun asTypeArgument(state: AnswerState): TypeArgument

    fun countParameters(state: AnswerState): Int

    /**
     * Gives indexed access to a constructor's parameters, while getParameterCount and
     * getParameters give the count and the whole list.
     */
    fun getParameter(
        constructor: TypeConstructor,
        index: Int
    ): TypeProjection

    fun isInlineClass(constructor: TypeConstructor): Boolean

    fun isMarkedNullable(state: AnswerState): Boolean

    fun withNullabilityState(state: AnswerState, nullable: Boolean): AnswerState

    fun withoutNullability(state: AnswerState): AnswerState

    fun isNothingState(state: AnswerState): Boolean

    fun getTypeParameterProjection(constructor: TypeConstructor): TypeProjection?

    fun isPrimitiveConstructor(constructor: TypeConstructor): Boolean

    fun isDefinitelyNotNull(state: AnswerState): Boolean

    fun isRawState(state: AnswerState): Boolean

    fun isCapturedStub(type: AnswerType): Boolean

    fun isDenotableConstructor(state: TypeConstructor): Boolean

    fun getParameterCount(constructor: TypeConstructor): Int

    fun isClassClassifier(constructor: Classifier): Boolean

    fun isInterfaceClassifier(constructor: Classifier): Boolean

    /**
     * Builds a TypeArgument from a BackgroundConverter, such as one obtained from getConverterFor.
     */
    fun createTypeArgument(position: BackgroundConverter): TypeArgument

    /**
     * The constructor parameter is nullable, so implementations must accept null.
     */
    fun isSubtypeArgumentOf(
        projection: TypeProjection,
        answer: TypeConstructor?
    ): Boolean

    fun isDenotable(type: AnswerType): Boolean

    /**
     * Type-level counterpart of withNullabilityState that works on AnswerType instead of
     * AnswerState.
     */
    fun withNullability(type: AnswerType, nullable: Boolean): AnswerType

    fun isNullableType(type: AnswerType): Boolean

    fun isAnyType(type: AnswerType): Boolean

    fun isAnyOrNullableAny(type: AnswerType): Boolean

    fun isNothingType(type: AnswerType): Boolean

    fun isFlexible(type: AnswerType): Boolean

    /**
     * Together with getUpperBound, gives the two ends of a flexible type, such as one from
     * asFlexibleType.
     */
    fun getLowerBound(type: FlexibleType): AnswerType

    fun getUpperBound(type: FlexibleType): AnswerType

    fun getMediaConverter(type: FlexibleType): MediaConverter?

    fun getUpperBoundStates(type: AnswerType): Collection<AnswerState>

    fun getProjectionStates(type: TypeProjection): List<AnswerState>

    fun isIntegerLiteralState(type: AnswerState): Boolean

    fun isTypeVariableState(constructor: AnswerState): Boolean

    fun createType(name: AnswerFormat): AnswerType

    fun isIntegerLiteralConstructor(constructor: TypeConstructor): Boolean

    fun getParameters(constructor: TypeConstructor): List<TypeProjection>

    fun getStates(constructor: TypeConstructor): Collection<AnswerState>

    fun isIntersection(constructor: TypeConstructor): Boolean

    fun getArguments(state: AnswerState): List<TypeArgument>

    fun getArgumentCount(argumentList: TypeArgumentListMarker): Int

    fun intersectStates(states: List<AnswerState>): AnswerState

    fun getOriginalType(state: AnswerState): AnswerType?

    fun isStarProjection(state: TypeArgument): Boolean

    fun getProjectionVariance(state: TypeProjection): Variance

    fun isClassifier(constructor: TypeConstructor): Boolean

    fun isIntegerState(it: AnswerState): Boolean

    /**
     * The result may be null, which is a different case from an empty list, so callers must handle
     * both.
     */
    fun getSupertypesOf(type: AnswerType, constructor: TypeConstructor): List<AnswerType>?

    fun withoutAnnotations(type: AnswerType): AnswerType

}
