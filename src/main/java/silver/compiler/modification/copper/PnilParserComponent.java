/*
 * Represents the empty end of a parser declaration's component list: a node with no children and a
 * single location annotation. Its behaviour is held in static tables that every instance shares,
 * indexed by attribute numbers from Init. initProductionAttributeDefinitions fills the synthesized
 * table so that unparse gives an empty string and moduleNames and errors give empty lists. The
 * Prodleton rebuilds a node from an AST after checking its type, child count and annotation names.
 * The Factory builds a node directly from a location value.
 */
package silver.compiler.modification.copper;

/**
 * Production silver:compiler:modification:copper:nilParserComponent
 * top::ParserComponents ::=
 * The end of a parser declaration's components: no grammars, no errors.
 */
@SuppressWarnings("unused")
public final class PnilParserComponent extends silver.compiler.modification.copper.NParserComponents {
	/**
	 * Empty because the production takes no children; the Prodleton's getChildTypes returns this
	 * same array.
	 */
	public static final String[] childTypes = {};

	/**
	 * Every local table below is sized from this count from Init, so a key accepted by getLocal
	 * and the other local accessors must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_nilParserComponent;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so one definition serves every node of this production;
	 * num_inh_attrs and num_syn_attrs are the counts inherited from the nonterminal class this
	 * extends.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer arrays have length zero, so any key passed to getChildInheritedAttributes,
	 * getChildTransInheritedAttributes or getChildTransDecSites is out of range and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Every shorter constructor ends here, with origin defaulting to null and isUniqueInvocation
	 * to false; only the flag and the location go on to the superclass.
	 */
	public PnilParserComponent(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object location) {
		super(isUniqueInvocation, location);
	}

	public PnilParserComponent(final silver.core.NOriginInfo origin, final Object location) {
		this(origin, false, location);
	}

	public PnilParserComponent(final boolean isUniqueInvocation, final Object location) {
		this(null, isUniqueInvocation, location);
	}

	public PnilParserComponent(final Object location) {
		this(null, location);
	}

	/**
	 * With no children, any index yields null rather than an exception; getChildLazy and
	 * getChildDecSite behave the same way.
	 */
	@Override
	public Object getChild(final int index) {
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	/**
	 * This zero must agree with the empty childTypes, the zero-length child tables and the
	 * Prodleton's getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	
	/**
	 * Returns whatever initProductionAttributeDefinitions stored at that index; before it runs, or
	 * for an attribute this production does not define, the slot is null.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	/**
	 * There are no children to undecorate, so the node itself serves as its own undecorated form.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only if a caller asks for a forward despite hasForward returning false.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:nilParserComponent erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
	public String getName() {
		return "silver:compiler:modification:copper:nilParserComponent";
	}

	/**
	 * A new BaseTypeRep is built on each call, and it names the ParserComponents nonterminal
	 * rather than this production.
	 */
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponents");
	}
	/**
	 * Must run before any of these attributes is demanded, because getSynthesized reads the slots
	 * directly. Each Lazy ignores its context apart from reading originCtx and returns a constant,
	 * so the end of a component list adds no unparse text, no module names and no errors.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponents] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter("");
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_modification_copper_ParserComponents] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_copper_ParserComponents] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
	}

	/**
	 * Runtime type information singleton; getProdleton hands out this same object for every
	 * instance.
	 */
	public static final common.RTTIManager.Prodleton<PnilParserComponent> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PnilParserComponent> {
		/**
		 * Checks run in a fixed order: the result type must unify with ParserComponents, childASTs
		 * must be empty, and annotationNames must equal exactly the single name
		 * silver:core:location. Only then is annotationASTs[0] reified as a Location. Example: an
		 * empty annotationNames fails the Arrays.equals check, so annotationASTs[0] is never read.
		 */
		@Override
		public PnilParserComponent reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check runs only with assertions enabled; without it, a names array that passes
			// the name check but an empty ASTs array would fail when annotationASTs[0] is read.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponents");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:nilParserComponent AST.");
			}
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:nilParserComponent expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:nilParserComponent expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_location = null;
			try {
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:nilParserComponent", "silver:core:location", ex);
			}
			return new PnilParserComponent(c_location);
		}
		
		/**
		 * Children are ignored and annos[0] is taken as the location, so annos must hold at least
		 * one element.
		 */
		@Override
		public PnilParserComponent constructDirect(final Object[] children, final Object[] annos) {
			return new PnilParserComponent(annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:nilParserComponent";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.modification.copper.NParserComponents> getNonterminalton() {
			return silver.compiler.modification.copper.NParserComponents.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::ParserComponents ::= ";
		}
		@Override
		public int getChildCount() {return 0;}
		@Override
		public int getAnnoCount() {return 1;}

		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	@Override
	public common.RTTIManager.Prodleton<PnilParserComponent> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Shared factory for building this production as a function value.
	 */
	public static final common.NodeFactory<silver.compiler.modification.copper.NParserComponents> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.modification.copper.NParserComponents> {
		/**
		 * The origin context and children are not read; annotations[0] becomes the location.
		 */
		@Override
		public final silver.compiler.modification.copper.NParserComponents invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilParserComponent(annotations[0]);
		}
		/**
		 * Describes a function of zero positional arguments and one named argument, location of
		 * type Location, that yields ParserComponents, matching getChildCount of 0 and
		 * getAnnoCount of 1.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {"location"}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponents"));
		}
		
		public final String toString() { return "silver:compiler:modification:copper:nilParserComponent"; }
	}

}
