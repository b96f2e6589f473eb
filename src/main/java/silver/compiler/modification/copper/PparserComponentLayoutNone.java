/*
 * Represents one parse-tree node for a parser component written as the fixed token sequence
 * `layout { } ;`, with four terminal children and one location annotation. Children are held
 * lazily and forced on first access by the typed getters, which cache the forced value back into
 * the field. Attribute equations live in static tables shared by every instance and indexed by
 * `Init` constants; `initProductionAttributeDefinitions` fills them with a constant unparse and a
 * customLayout contribution of an empty list wrapped in a just. The nested `Prodleton` rebuilds
 * nodes from raw arrays or reflected ASTs, and `Factory` builds them from positional arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Reflection;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.ast.CAcustomLayout;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PparserComponentLayoutNone extends silver.compiler.modification.copper.NParserComponent {

	/**
	 * Child positions run opposite to the `_G_` suffixes. `_G_3` is child 0 (the layout keyword)
	 * and `_G_0` is child 3 (the semicolon). `getChild`, `getChildLazy`, `constructDirect` and
	 * `Factory.invoke` all use this same 0..3 order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i__G_1 = 2;
	public static final int i__G_0 = 3;
	public static final String[] childTypes = {null,null,null,null};
	/**
	 * This count, taken from `Init`, sizes every local-attribute table below. Any index passed to
	 * the local getters must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserComponentLayoutNone;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are sized from the nonterminal's inherited and synthesized attribute
	 * counts. Because they are shared by all instances, an equation stored here applies to every
	 * node of this production.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.modification.copper.NParserComponent.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.modification.copper.NParserComponent.num_syn_attrs];
// For every child, the inherited attribute equations supplied to it
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
// For every child, the inherited attribute equations supplied to its translation attributes
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	/**
	 * There is one slot per child, four in all. No code shown stores into this table or the two
	 * child tables above it.
	 */
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Each of the four children has -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an unevaluated value or, once its getter has run, the forced
	 * terminal itself.
	 */
	private Object layoutKw;
	private Object lCurly;
	private Object rCurly;
	private Object semi;
	
	/**
	 * This is the constructor the other three delegate to. When omitted, `isUniqueInvocation`
	 * defaults to false and `origin` to null.
	 */
	public PparserComponentLayoutNone(final NOriginInfo origin, final boolean isUniqueInvocation, final Object layoutKw, final Object lCurly, final Object rCurly, final Object semi, final Object location) {
		super(isUniqueInvocation, location);
		this.layoutKw = layoutKw;
		this.lCurly = lCurly;
		this.rCurly = rCurly;
		this.semi = semi;
	}
	
	public PparserComponentLayoutNone(final NOriginInfo origin, final Object layoutKw, final Object lCurly, final Object rCurly, final Object semi, final Object location) {
		this(origin, false, layoutKw, lCurly, rCurly, semi, location);
	}
	
	public PparserComponentLayoutNone(final boolean isUniqueInvocation, final Object layoutKw, final Object lCurly, final Object rCurly, final Object semi, final Object location) {
		this(null, isUniqueInvocation, layoutKw, lCurly, rCurly, semi, location);
	}
	
	public PparserComponentLayoutNone(final Object layoutKw, final Object lCurly, final Object rCurly, final Object semi, final Object location) {
		this(null, layoutKw, lCurly, rCurly, semi, location);
	}
	
	
	/**
	 * `common.Util.demand` forces the stored value, which is then cast to the layout-keyword
	 * terminal. It is written back so later calls skip re-evaluation. If the value is not that
	 * terminal type, the cast throws `ClassCastException`.
	 */
	public final silver.compiler.modification.copper.TLayout_kwd getChild__G_3() {
		silver.compiler.modification.copper.TLayout_kwd result = (silver.compiler.modification.copper.TLayout_kwd) common.Util.demand(layoutKw);
		layoutKw = result;
		return result;
	}
	
	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
		silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) common.Util.demand(lCurly);
		lCurly = result;
		return result;
	}
	
	public final silver.compiler.definition.core.TRCurly_t getChild__G_1() {
		silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) common.Util.demand(rCurly);
		rCurly = result;
		return result;
	}
	
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(semi);
		semi = result;
		return result;
	}
	
	
	/**
	 * Indices 0..3 force and return the matching child through its typed getter. Any other index
	 * yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_3();
			case 1: return getChild__G_2();
			case 2: return getChild__G_1();
			case 3: return getChild__G_0();
			default: return null;
		}
	}
	
	/**
	 * Returns the field as stored, without forcing it. The result is still unevaluated if the
	 * typed getter has not yet run for that child.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return layoutKw;
			case 1: return lCurly;
			case 2: return rCurly;
			case 3: return semi;
			default: return null;
		}
	}
	
	/**
	 * The switch has only a default branch, so every index, valid or not, returns null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4; }
	/**
	 * These getters index the static tables directly. An index outside a table's length throws
	 * `ArrayIndexOutOfBoundsException`, and an entry never filled comes back as null.
	 */
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public common.Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	public common.Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	public common.Lazy[][] getLocalTransInheritedAttributes(final int index) { return localTransInheritedAttributes[index]; }
	public common.Lazy[][] getChildTransInheritedAttributes(final int index) { return childTransInheritedAttributes[index]; }
	public common.Lazy[] getLocalTransDecSites(final int index) { return localTransDecSites[index]; }
	public common.Lazy[] getChildTransDecSites(final int index) { return childTransDecSites[index]; }
	
	/**
	 * The node is its own undecorated form, so this returns the same instance.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}
	/**
	 * Because this reports false, callers must not reach `evalForward`, which throws
	 * unconditionally.
	 */
	public boolean hasForward() { return false; }
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:parserComponentLayoutNone erroneously claimed to forward");
	}
	
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public common.Lazy getLocal(final int index) { return localAttributes[index]; }
	public common.Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
	public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	@Override
	public String getName() { return "silver:compiler:modification:copper:parserComponentLayoutNone"; }
	
	/**
	 * Forces all four children and unifies each one's runtime type with its expected terminal
	 * type. A failed unification, or any `SilverException` raised along the way, is rethrown as a
	 * `TraceException` naming the child. When all four pass, the result is always the plain
	 * `ParserComponent` type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:parserComponentLayoutNone'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:parserComponentLayoutNone'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:parserComponentLayoutNone'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:parserComponentLayoutNone'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
	}
	
	/**
	 * This shared instance describes the production to reflection code and is the value
	 * `getProdleton` returns.
	 */
	public static final common.RTTIManager.Prodleton<PparserComponentLayoutNone> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PparserComponentLayoutNone> {
		
		public Prodleton() {}
		
		@Override
		public String getName() { return "silver:compiler:modification:copper:parserComponentLayoutNone"; }
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.modification.copper.NParserComponent> getNonterminalton() { return silver.compiler.modification.copper.NParserComponent.nonterminalton; }
		
		@Override
		public String getTypeUnparse() { return "top::ParserComponent ::= 'layout' '{' '}' ';' "; }
		
		@Override
		public int getChildCount() { return 4; }
		
		/**
		 * The single annotation is the location, matching the one name `reify` expects.
		 */
		@Override
		public int getAnnoCount() { return 1; }
		
		public String[] getOccursInh() { return occurs_inh; }
		
		@Override
		public String[] getChildTypes() { return childTypes; }
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		
		// Constructs a new instance of 'parserComponentLayoutNone' with the given children and annotations
		@Override
		public PparserComponentLayoutNone constructDirect(final Object[] children, final Object[] annotations) {
			// Children are read in slots 0..3, and the location is read from annotation slot 0.
			// The arrays must therefore hold at least four entries and one entry respectively, or
			// an `ArrayIndexOutOfBoundsException` follows.
			int childIndex = 0;
			final Object layoutKw = children[childIndex++];
			final Object lCurly = children[childIndex++];
			final Object rCurly = children[childIndex++];
			final Object semi = children[childIndex++];
			int annoIndex = 0;
			final Object location = annotations[annoIndex++];
		return new PparserComponentLayoutNone(layoutKw, lCurly, rCurly, semi, location);
		}

		@Override
		public PparserComponentLayoutNone reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled. The name comparison below
			// still catches most mismatches without it.
			assert annotationNames.length == annotationASTs.length;
			
			// Three checks run before any child is built: the requested result type must unify
			// with `ParserComponent`, there must be exactly four child ASTs, and the annotation
			// names must equal exactly `silver:core:location`, in that order.
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
			if (!(TypeRep.unify(resultType, givenType))) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserComponentLayoutNone AST.");
			}
			if (childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserComponentLayoutNone expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// `Arrays.equals` compares length and order, so an empty array or one carrying an
			// extra annotation name fails here.
			if (!(Arrays.equals(annotationNames, expectedAnnotationNames))) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserComponentLayoutNone expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			int annoIndex = 0;
			int childIndex = 0;
			Object layoutKw;
			try {
				layoutKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), childASTs[childIndex++]);
			} catch (final SilverException e) {
				// `childIndex` has already been post-incremented, so subtracting one reports the
				// failing child's position. For example, if the left-brace reify fails,
				// `childIndex` is 2 and position 1 is reported.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "_G_3", 4, childIndex - 1, e);
			}
			Object lCurly;
			try {
				lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[childIndex++]);
			} catch (final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "_G_2", 4, childIndex - 1, e);
			}
			Object rCurly;
			try {
				rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[childIndex++]);
			} catch (final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "_G_1", 4, childIndex - 1, e);
			}
			Object semi;
			try {
				semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[childIndex++]);
			} catch (final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "_G_0", 4, childIndex - 1, e);
			}
			Object location;
			try {
				// The single annotation is reified as a `Location` from annotation slot 0.
				// Failures name the annotation, not a child position.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[annoIndex++]);
			} catch (final SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "silver:core:location", e);
			}
			
			return new PparserComponentLayoutNone(layoutKw, lCurly, rCurly, semi, location);
		}
		
	}
	
	@Override
	public common.RTTIManager.Prodleton<PparserComponentLayoutNone> getProdleton() { return prodleton; }
	
	/**
	 * This shared factory builds nodes from positional arrays. It is typed as the nonterminal, so
	 * callers receive a `ParserComponent` node.
	 */
	public static final common.NodeFactory<silver.compiler.modification.copper.NParserComponent> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.modification.copper.NParserComponent> {
		public Factory() {}
		
		@Override
		public final silver.compiler.modification.copper.NParserComponent invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `children[0..3]` follow the child order above, and `annotations[0]` is the location.
			// The origin context argument is not passed on.
			return new PparserComponentLayoutNone(children[0], children[1], children[2], children[3], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Builds a curried type: a four-argument function type with the `location` annotation,
			// applied in turn to the four terminal types, then `Location`, then the
			// `ParserComponent` result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponent"));
		}
		
		@Override
		public final String toString() { return "silver:compiler:modification:copper:parserComponentLayoutNone"; }
	}
	
	/**
	 * Fills the shared static tables. Until it runs, the synthesized slots it sets read as null
	 * through `getSynthesized`.
	 */
	static void initProductionAttributeDefinitions() {{
		{
			// Unparse yields the constant text `layout {};`, independent of the children's actual
			// tokens.
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent] = new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new common.StringCatter("layout {};");
				}
			};
// Creating collection.
			if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] == null) {
				synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] = new CAcustomLayout(Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent);
			}
			((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent]).addPiece(new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// This piece is a just whose payload is the empty list `common.ConsCell.nil`.
					return new silver.core.Pjust(false, common.ConsCell.nil);
				}
			});
		}
	}}
	
}
