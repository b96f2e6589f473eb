/*
 * Wraps one declaration, the child di, as an environment item and works out how it enters an
 * environment. envContribs pairs each name the item is found by with di. The renamed, prepended
 * and filter attributes give renamed, prefixed, kept or dropped versions of the item for imports.
 * The names come from the names list that copy sets, or, when that list is null, from di's
 * fullName attribute, read at a slot that invoke supplies or that fullNameIndex finds by scanning
 * di. The equations live in static Lazy tables filled by initProductionAttributeDefinitions, and
 * the getters below only index those tables, so it must run before any attribute is demanded.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The environment item of the declaration di: it is found by its full name and by its short name.
 * The declaration type is given by the indices of its fullName, compareTo and isEqual attributes.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PdefaultEnvItem extends NEnvItem {
	// Index of the only child, used with childAsIs, childAsIsLazy and childUndecoratedLazy;
	// getChild and getChildLazy return a value for 0 and null for any other index.
	public static final int i_di = 0;
	public static final String[] childTypes = {null};
	// The count Init keeps for this production sizes occurs_local and every per-local table below,
	// so a key that is valid for one of these tables is valid for all of them.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_defaultEnvItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// One slot per synthesized attribute of the nonterminal; a slot stays null until
	// initProductionAttributeDefinitions assigns it, and getSynthesized returns whatever the slot
	// holds.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// The per-child tables have length 1, matching the single child.
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	// Holds the thunk for di until getChild_di first forces it, then the forced node, so
	// getChildLazy may return either.
	private Object child_di;

	/**
	 * The origin argument is accepted but not stored.
	 */
	public PdefaultEnvItem(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_di) {
		super(isUniqueInvocation);
		this.child_di = c_di;
	}

	// Each shorter constructor passes a null origin or false uniqueness on to the full one; none
	// of them sets names or the slot indices, so those stay null and -1 unless invoke or copy
	// assigns them.
	public PdefaultEnvItem(final silver.core.NOriginInfo origin, final Object c_di) {
		this(origin, false, c_di);
	}

	public PdefaultEnvItem(final boolean isUniqueInvocation, final Object c_di) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_di);
	}

	public PdefaultEnvItem(final Object c_di) {
		this((silver.core.NOriginInfo)null, false, c_di);
	}

	public final common.Node getChild_di() {
		// Forces the child once and caches it in place of the thunk.
		final common.Node result = (common.Node) common.Util.demand(child_di);
		child_di = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Goes through getChild_di so that the forced node replaces the stored thunk.
		case 0: return this.getChild_di();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored value without forcing it.
		case 0: return this.child_di;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Returns null for every index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	// Rebuilds the item through copy on the decorated node, so the undecorated item keeps that
	// node's names and slot indices, and a renamed or prefixed item stays renamed.
	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return ((PdefaultEnvItem)context.getNode()).copy(context.childUndecoratedLazy(i_di), ((PdefaultEnvItem)context.getNode()).names);
	}

	@Override
	public boolean hasForward() {
		// Because this is false, evalForward only throws.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:defaultEnvItem erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:definition:env:defaultEnvItem";
	}

	@Override
	public final common.TypeRep getType() {
		// a is a fresh type variable, and unifying it with di's runtime type fixes the parameter
		// of the result, so a child of type T gives EnvItem applied to T.
		final common.TypeRep a = new common.VarTypeRep();
		try {
			if(!common.TypeRep.unify(a, common.Reflection.getType(this.getChild_di())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			// Any Silver failure during unification is rethrown naming the production and the
			// child, with the original exception as its cause.
			throw new common.exceptions.TraceException("While constructing type of child 'di' of production 'silver:compiler:definition:env:defaultEnvItem'", e);
		}
		return new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), a);
	}

	static void initProductionAttributeDefinitions() {
		// dcl is the child as stored, taken through childAsIs.
		synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_di);
			}
		};
		// Without names, the pairs are (short name, di) followed by (full name, di); if the short
		// name equals the full name, only the full pair is built, so no name is listed twice. With
		// names, each name gets one pair in list order, and the declaration's own names are left
		// out.
		synthesizedAttributes[Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final PdefaultEnvItem self = (PdefaultEnvItem)context.getNode();
				final common.Node di = (common.Node)context.childAsIs(i_di);
				if (self.names != null) {
					// A renamed or prefixed item is found by its given names only.
					final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
					for (final Object n : self.names) {
						l.add(new silver.core.Ppair(false, n, di));
					}
					return common.ConsCell.fromList(l);
				}
				// Reads the full name from di through PperformSubstitution.dec, at the slot that
				// fullNameIndex resolves for di.
				final common.StringCatter full = (common.StringCatter)silver.compiler.definition.type.PperformSubstitution.dec(di).synthesized(self.fullNameIndex(di));
				final String shortName = PfullNameToShort.invoke(originCtx, full).toString();
				final common.ConsCell byFull = new common.ConsCell(new silver.core.Ppair(false, full, di), common.ConsCell.nil);
				if (shortName.equals(full.toString())) {
					return byFull;
				}
				return new common.ConsCell(new silver.core.Ppair(false, new common.StringCatter(shortName), di), byFull);
			}
		};
		// Include-only keeps the item exactly when a filter name matches one of its names, and
		// include-hiding is the negation of that; with an empty filterItems list, include-only is
		// false and hiding is true.
		synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(((PdefaultEnvItem)context.getNode()).named(context));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(!((PdefaultEnvItem)context.getNode()).named(context));
			}
		};
		// With renamings (import ... with a as b): an item named by the left of a pair is found by
		// the right of that pair instead; any other item stays as it is.
		synthesizedAttributes[Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final PdefaultEnvItem self = (PdefaultEnvItem)context.getNode();
				// Renames are tried in list order, and the first whose left side equals any item
				// name wins; the copy's single name is that rename's right side. With no match, or
				// an empty list, this same node is returned.
				for (final Object r : (common.ConsCell)context.inherited(Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem)) {
					final String from = silver.core.Pfst.invoke(originCtx, r).toString();
					if (self.itemNames(context).contains(from)) {
						return self.copy(context.childAsIsLazy(i_di), new common.ConsCell(silver.core.Psnd.invoke(originCtx, r), common.ConsCell.nil));
					}
				}
				return self;
			}
		};
		// With a prefix (import ... as p): the item is found by p:n for each short name n it has.
		synthesizedAttributes[Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final PdefaultEnvItem self = (PdefaultEnvItem)context.getNode();
				final String pfx = context.inherited(Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem).toString();
				final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
				// Each item name is cut to its short name before the prefix is added, so the full
				// and the short name can give the same prefixed name, and it is then added only
				// once (contains compares with equals). Example: prefix p and short name E give
				// p:E.
				for (final String n : self.itemNames(context)) {
					final String shortName = PfullNameToShort.invoke(originCtx, new common.StringCatter(n)).toString();
					final common.StringCatter p = new common.StringCatter(pfx + ":" + shortName);
					if (!l.contains(p)) {
						l.add(p);
					}
				}
				// The new list replaces any earlier names, so prefixing an item that was already
				// renamed prefixes its new name.
				return self.copy(context.childAsIsLazy(i_di), common.ConsCell.fromList(l));
			}
		};
	}

	// The names the item is found by, once renamed or prefixed; null while they are the
	// declaration's own full and short names.
	private common.ConsCell names = null;

	// The same item for the declaration di, found by the given names (null: its own names).
	PdefaultEnvItem copy(final Object di, final common.ConsCell names) {
		// Going through invoke keeps this item's three slot indices, which may be -1, and stores
		// di exactly as it is passed in.
		final PdefaultEnvItem result = invoke(null, this.fullNameIndex, this.compareToIndex, this.isEqualIndex, di);
		result.names = names;
		return result;
	}

	// The names this item is found by: the given ones, or the declaration's full and short names.
	java.util.List<String> itemNames(final DecoratedNode context) {
		// Builds a new list on every call and recomputes the names from di each time, since
		// nothing is cached.
		final java.util.ArrayList<String> l = new java.util.ArrayList<String>();
		if (this.names != null) {
			for (final Object n : this.names) {
				l.add(n.toString());
			}
			return l;
		}
		final common.Node di = (common.Node)context.childAsIs(i_di);
		final String full = silver.compiler.definition.type.PperformSubstitution.dec(di).synthesized(this.fullNameIndex(di)).toString();
		l.add(full);
		final String shortName = PfullNameToShort.invoke(context.originCtx, new common.StringCatter(full)).toString();
		if (!shortName.equals(full)) {
			l.add(shortName);
		}
		return l;
	}

	// The slots of fullName, compareTo and isEqual on the declaration's nonterminal.
	private int fullNameIndex = -1;
	// -1 marks an unknown slot; only the fullName slot is looked up later, by fullNameIndex, and
	// the other two keep whatever invoke set.
	private int compareToIndex = -1;
	private int isEqualIndex = -1;

	// The slot of fullName on di: the one given to invoke, or, for an item built without it (by
	// the factory, reify or constructDirect), the slot that di's nonterminal gives fullName.
	private int fullNameIndex(final common.Node di) {
		// The scan runs only while the slot is unknown and stops at the first synthesized
		// attribute named fullName, storing its slot so later calls skip the scan; if no attribute
		// has that name, -1 is returned.
		for (int i = 0; this.fullNameIndex < 0 && i < di.getNumberOfSynAttrs(); i++) {
			if ("silver:compiler:definition:env:fullName".equals(di.getNameOfSynAttr(i))) {
				this.fullNameIndex = i;
			}
		}
		return this.fullNameIndex;
	}

	/**
	 * Whether the filter's names (filterItems) name this item, by its full or its short name.
	 */
	boolean named(final DecoratedNode context) {
		final java.util.List<String> mine = itemNames(context);
		// Compares string forms, so filter names held as StringCatter match, and the first hit
		// returns true.
		for (final Object n : (common.ConsCell)context.inherited(Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem)) {
			if (mine.contains(n.toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds the item for di, whose nonterminal has fullName, compareTo and isEqual at the given
	 * slots.
	 */
	public static PdefaultEnvItem invoke(final OriginContext originCtx, final int fullNameIndex, final int compareToIndex, final int isEqualIndex, final Object di) {
		// Builds the item with no origin and a non-unique invocation; originCtx is not used, and
		// names stay null.
		final PdefaultEnvItem result = new PdefaultEnvItem(false, di);
		result.fullNameIndex = fullNameIndex;
		result.compareToIndex = compareToIndex;
		result.isEqualIndex = isEqualIndex;
		return result;
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PdefaultEnvItem> {
		@Override
		public PdefaultEnvItem reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run in this order: result type, child count, annotations. The child is then
			// reified against the same type variable a, so its type must agree with the EnvItem
			// parameter.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep a = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), a);
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:defaultEnvItem AST.");
			}
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:defaultEnvItem expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation name fails this check.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:defaultEnvItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_di = null;
			try {
				c_di = common.Reflection.reify(rules, a, childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:defaultEnvItem", "di", 1, 0, e);
			}
			// The result has no slot indices and no names, so envContribs and itemNames find
			// fullName by scanning di.
			return new PdefaultEnvItem(c_di);
		}

		@Override
		public PdefaultEnvItem constructDirect(final Object[] children, final Object[] annos) {
			// Like reify, builds the item without slot indices and stores children[0] as di as it
			// is.
			return new PdefaultEnvItem(children[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:defaultEnvItem";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NEnvItem> getNonterminalton() {
			return NEnvItem.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::EnvItem ::= di::a ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PdefaultEnvItem> getProdleton() {
		return prodleton;
	}

	// Shared instance returned by getProdleton.
	public static final common.RTTIManager.Prodleton<PdefaultEnvItem> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NEnvItem> {
		@Override
		public final NEnvItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdefaultEnvItem(children[0]);
		}
		@Override
		public final common.TypeRep getType() {
			final common.TypeRep a = new common.VarTypeRep();
			// The factory's type is a function of one argument from a to EnvItem applied to a.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), a), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), a));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:defaultEnvItem";
		}
	}
	public static final common.NodeFactory<NEnvItem> factory = new Factory();
}
