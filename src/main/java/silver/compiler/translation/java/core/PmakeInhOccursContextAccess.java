/*
 * Generates, as a string, one Java if-block that returns an array of lazy inherited-attribute
 * values for a given type. The five constructor arguments are stored as possibly unevaluated
 * values, and the getChild_ methods force them on first access. invoke decorates a fresh node so
 * it can read those children, and the local inhs list, through a DecoratedNode. It sizes the
 * generated array with a nested Math.max over the makeConstraintDictName strings of inhs. It then
 * emits one assignment per inhs entry that reads inhArray[key] at the
 * makeIdName(entry)__ON__<transTypeName> slot. The static attribute tables answer the FunctionNode
 * lookups and are shared by every instance, while Factory lets callers invoke the function with an
 * Object[] of children.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.translation.java.type.PmakeConstraintDictName;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_String;
import silver.core.PflatMap;
import silver.core.Pfoldr1;

public final class PmakeInhOccursContextAccess extends FunctionNode {

	/**
	 * Child positions: these indices match the order of the constructor arguments, the getChild
	 * and getChildLazy cases, and Factory's children array.
	 */
	public static final int i_bv = 0;
	public static final int i_sigInhOccurs = 1;
	public static final int i_typeVarArray = 2;
	public static final int i_inhArray = 3;
	public static final int i_t = 4;
	/**
	 * Size of every per-local table below; occurs_local, localAttributes and the other local
	 * arrays are all indexed by the same local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * The per-child tables have five slots, one per child index, and being static they are shared
	 * by all instances of this function.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars =
		new int[]{	-1
		,	-1
		,	-1
		,	-1
		,	-1
		};
	public static final int[] localInhContextTypeVars =
		new int[num_local_attrs];

	static {
		// Only child 4 (t, an NType) gets attribute slots, sized by NType's inherited and
		// synthesized attribute counts; the other child slots stay null.
		childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NType.num_syn_attrs];
	}

	/**
	 * Each field holds either a pending thunk or, once the matching getChild_ method has run, the
	 * forced value.
	 */
	private Object bv;
	private Object sigInhOccurs;
	private Object typeVarArray;
	private Object inhArray;
	private Object type;

	public PmakeInhOccursContextAccess(final Object c_bv, final Object c_sigInhOccurs, final Object c_typeVarArray, final Object c_inhArray, final Object c_t) {
		super();
		this.bv = c_bv;
		this.sigInhOccurs = c_sigInhOccurs;
		this.typeVarArray = c_typeVarArray;
		this.inhArray = c_inhArray;
		this.type = c_t;
	}

	/**
	 * Forces the child through Util.demand and writes the result back, so later calls return the
	 * cached value without evaluating it again.
	 */
	public final ConsCell getChild_bv() {
		final ConsCell result = (ConsCell) Util.demand(this.bv);
		this.bv = result;
		return result;
	}

	public final ConsCell getChild_sigInhOccurs() {
		final ConsCell result = (ConsCell) Util.demand(this.sigInhOccurs);
		this.sigInhOccurs = result;
		return result;
	}

	public final StringCatter getChild_typeVarArray() {
		final StringCatter result = (StringCatter) Util.demand(this.typeVarArray);
		this.typeVarArray = result;
		return result;
	}

	public final StringCatter getChild_inhArray() {
		final StringCatter result = (StringCatter) Util.demand(this.inhArray);
		this.inhArray = result;
		return result;
	}

	public final NType getChild_t() {
		final NType result = (NType) Util.demand(this.type);
		this.type = result;
		return result;
	}

	/**
	 * Returns the forced child for indices 0 to 4 and null for any other index.
	 */
	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_bv();
		case 1:
			return getChild_sigInhOccurs();
		case 2:
			return getChild_typeVarArray();
		case 3:
			return getChild_inhArray();
		case 4:
			return getChild_t();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, this returns the field as stored, which may still be unevaluated; any index
	 * outside 0 to 4 gives null.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.bv;
		case 1:
			return this.sigInhOccurs;
		case 2:
			return this.typeVarArray;
		case 3:
			return this.inhArray;
		case 4:
			return this.type;
		default:
			return null;
		}
	}

	/**
	 * No child has a declaration site, so every index yields null.
	 */
	@Override
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * The local and child lookups below index the shared static tables directly, so an
	 * out-of-range key throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public final Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public final Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public final String getName() {
		return "silver:compiler:translation:java:core:makeInhOccursContextAccess";
	}

	/**
	 * Arguments may be thunks. The node is decorated first because every child and local read goes
	 * through the resulting context. Any Throwable raised while building the string is wrapped in
	 * a TraceException that names this function.
	 */
	public static final StringCatter invoke(final OriginContext originCtx, final Object c_bv, final Object c_sigInhOccurs, final Object c_typeVarArray, final Object c_inhArray, final Object c_t) {
		try {
			// Output layout: typeVarArray[key] is compared with type_<transTypeName of t>, then a
			// Lazy array is sized by the fold below plus one, then one res[...] line is emitted
			// per inhs entry, then return res. The +1 makes the largest dictionary index a valid
			// position in the array.
			final DecoratedNode context = new PmakeInhOccursContextAccess(c_bv, c_sigInhOccurs, c_typeVarArray, c_inhArray, c_t).decorate(originCtx);
			// Emits a branch that, for the matching type, fills a Lazy array with the inherited attributes of the context
			return new StringCatter(new StringCatter("\t\tif ("), new StringCatter((StringCatter) context.childAsIs(i_typeVarArray), new StringCatter(new StringCatter("[key] == type_"), new StringCatter((StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type), new StringCatter(new StringCatter(") {\n\t\t\tcommon.Lazy[] res = new common.Lazy["), new StringCatter((StringCatter) Util.uncheckedCast(Pfoldr1.invoke(originCtx, new NodeFactory<StringCatter>() {

				@Override
				public final StringCatter invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
					// Wraps two names in a Math.max call. Because foldr1 nests to the right, names
					// A, B, C become Math.max(A, Math.max(B, C)), and a single name is emitted
					// unchanged.
					return new StringCatter(new StringCatter("Math.max("), new StringCatter((StringCatter) Util.demandIndex(args, 0), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter) Util.demandIndex(args, 1), new StringCatter(")")))));
				}

				@Override
				public final TypeRep getType() {
					return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
				}

				public final String toString() {
					return "lambda at silver:compiler:translation:java:core:NamedSignature.sv:379:69";
				}

			}, new Thunk<Object>(new Thunk.Evaluable<Object>() {

				@Override
				public final Object eval() {
					// Maps each inhs entry to its makeConstraintDictName string, giving the list
					// that foldr1 reduces.
					return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {

						@Override
						public final Object eval() {
							// The partial application fills argument positions 1 and 2 with the
							// undecorated t and with bv, leaving position 0 for each list element.
							return PmakeConstraintDictName.factory.invokePartial(new int[]{1, 2}, new Object[]{Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), context.childAsIsLazy(i_bv)});
						}

					}), context.localAsIsLazy(Init.silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess)}, null);
				}

			}))), new StringCatter(new StringCatter(" + 1];\n"), new StringCatter((StringCatter) Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_String(), new NodeFactory<StringCatter>() {

				@Override
				public final StringCatter invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
					// Emits one line per inhs entry, res[<dict name>] =
					// <inhArray>[key][<makeIdName(entry)>__ON__<transTypeName>];, and PflatMap
					// joins these lines through the String monoid.
					return new StringCatter(new StringCatter("\t\t\tres["), new StringCatter(PmakeConstraintDictName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

						@Override
						public final Object eval() {
							// The same list element is passed lazily to both
							// makeConstraintDictName and makeIdName, so the index and the slot it
							// reads come from one entry.
							return Util.demandIndex(args, 0);
						}

					}), Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), context.childAsIsLazy(i_bv)), new StringCatter(new StringCatter("] = "), new StringCatter((StringCatter) context.childAsIs(i_inhArray), new StringCatter(new StringCatter("[key]["), new StringCatter(PmakeIdName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

						@Override
						public final Object eval() {
							return Util.demandIndex(args, 0);
						}

					})), new StringCatter(new StringCatter("__ON__"), new StringCatter((StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type), new StringCatter("];\n")))))))));
				}

				@Override
				public final TypeRep getType() {
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
				}

				public final String toString() {
					return "lambda at silver:compiler:translation:java:core:NamedSignature.sv:380:10";
				}

			}, context.localAsIsLazy(Init.silver_compiler_translation_java_core_NamedSignature_sv_377_2_inhs__ON__silver_compiler_translation_java_core_makeInhOccursContextAccess))), new StringCatter("\n\t\t\treturn res;\n\t\t}\n")))))))));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeInhOccursContextAccess", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {

		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are passed positionally, in the order bv, sigInhOccurs, typeVarArray,
			// inhArray, t.
			return PmakeInhOccursContextAccess.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a five-argument function from [TyVar], [Pair<Type, String>], String,
			// String and Type to String.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String"));
		}

		public final String toString() {
			return "silver:compiler:translation:java:core:makeInhOccursContextAccess";
		}

	}

}
